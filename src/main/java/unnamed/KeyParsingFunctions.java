package unnamed;

/** Stands for Tink's KeyParser's parse function, one per key type; kind names the key type (23 AES-CMAC). */
public final class KeyParsingFunctions {
    public final byte kind;

    public KeyParsingFunctions(byte kind) {
        this.kind = kind;
    }
}
