package unnamed;

/**
 * An unchecked error whose code tells which failure raised it (7: internal error, 5: a value bad
 * at a path).
 */
public final class ErrorWithCode extends RuntimeException {
    public final byte code;

    public ErrorWithCode(byte code) {
        this.code = code;
    }

    public ErrorWithCode(String message, byte code) {
        super(message);
        this.code = code;
    }
}
