package unnamed;

/** Stands for crashlytics' stand-in event loggers, told apart by kind (10: analytics unavailable); nothing else is asked of it. */
public final class Buffer2 {
    public final byte kind;

    public Buffer2(byte kind) {
        this.kind = kind;
    }
}
