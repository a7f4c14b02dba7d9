package unnamed;

/** Stands for kotlinx-coroutines' DispatchException: a failure of a dispatcher, which carries the exception to report as its cause. */
public final class CompletionException extends Exception {
    public final Throwable cause;

    public CompletionException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
