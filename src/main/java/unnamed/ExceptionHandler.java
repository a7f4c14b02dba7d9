package unnamed;

// Stands in for kotlinx.coroutines' internals: a handler that every uncaught coroutine exception is shown to.
public interface ExceptionHandler {
    void handle(Throwable exception);
}
