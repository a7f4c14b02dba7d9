package unnamed;

/** Stands for a later Tink's key deriver of XChaCha20Poly1305 keys (absent from the served 1.8.0). */
public final class TinkKeyRegistry {
}
