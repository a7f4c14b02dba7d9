/*
 * Retry handler that refuses every retry: isRetryable returns false for any throwable, and the
 * configuration is handed to the base class.
 */
package unnamed;

public final class NoRetryHandler extends RetryHandlerBase {
    @Override
    public final boolean isRetryable(Throwable th) {
        return false;
    }

    public NoRetryHandler(HandlerConfig handlerConfig) {
        super(handlerConfig);
    }
}
