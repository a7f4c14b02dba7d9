package unnamed;

// Stands for protobuf's failure of a serialization that can't fail: the IOException is rethrown unchecked with the message.
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Tink's exceptionIsBug: an exception that can't happen is rethrown unchecked. */
    public static void report(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
