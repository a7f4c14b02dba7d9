package unnamed;

/** Stands for Tink's XChaCha20Poly1305Key, the key object the primitive is built from. */
public final class TinkKeyFormat {
}
