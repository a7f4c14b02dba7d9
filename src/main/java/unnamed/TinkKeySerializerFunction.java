package unnamed;

/** Stands for a later Tink's primitive construction functions (absent from the served 1.8.0), told apart by kind. */
public final class TinkKeySerializerFunction {
    public final byte kind;

    public TinkKeySerializerFunction(byte kind) {
        this.kind = kind;
    }
}
