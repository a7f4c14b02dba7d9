package unnamed;

/** Stands for a later Tink's key creators (absent from the served 1.8.0), told apart by kind. */
public final class TinkKeyFactory {
    public final byte kind;

    public TinkKeyFactory(byte kind) {
        this.kind = kind;
    }
}
