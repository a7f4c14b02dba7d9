package unnamed;

/** Stands for Tink's ParametersParser's parse function, one per key type; kind names the key type (23 AES-CMAC). */
public final class ParsingFunctions {
    public final byte kind;

    public ParsingFunctions(byte kind) {
        this.kind = kind;
    }
}
