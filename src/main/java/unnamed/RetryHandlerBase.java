package unnamed;

// Stands in for a library's retry internals: a handler that decides whether a failure is retried.
public abstract class RetryHandlerBase {
    public final HandlerConfig config;

    public RetryHandlerBase(HandlerConfig config) {
        this.config = config;
    }

    public abstract boolean isRetryable(Throwable th);
}
