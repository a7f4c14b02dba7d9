package unnamed;

/** Stands for tink's AES-SIV key parameters (AesSivParameters, not in the served tink 1.8.0): a key size in bytes and a variant. */
public final class BufferPool {
    public final int keySizeBytes;
    public final BufferFactory variant;

    public BufferPool(int keySizeBytes, BufferFactory variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
