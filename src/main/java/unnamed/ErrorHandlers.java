package unnamed;

/** Stands for kotlin's require(): a failed precondition throws IllegalArgumentException with its message. */
public final class ErrorHandlers {
    private ErrorHandlers() {}

    public static void errorPrecondition(String message) {
        throw new IllegalArgumentException(message);
    }
}
