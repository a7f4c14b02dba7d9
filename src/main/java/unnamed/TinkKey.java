package unnamed;

/** Stands for Tink's Aead primitive that an XChaCha20Poly1305 key builds. */
public interface TinkKey {
}
