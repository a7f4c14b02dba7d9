package unnamed;

/** Stands for Tink's KeySerializer's serialize function, one per key type; kind names the key type (23 AES-CMAC). */
public final class SerializingFunctions {
    public final byte kind;

    public SerializingFunctions(byte kind) {
        this.kind = kind;
    }
}
