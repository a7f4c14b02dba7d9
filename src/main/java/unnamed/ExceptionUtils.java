package unnamed;

/** Stands for lifecycle's rethrow of a view model constructor's failure: a RuntimeException with the cause. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
