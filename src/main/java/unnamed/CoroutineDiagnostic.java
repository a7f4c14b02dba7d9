package unnamed;

// Stands in for kotlinx.coroutines' internals: names the coroutine context an exception came from.
import kotlin.coroutines.CoroutineContext;

public final class CoroutineDiagnostic extends RuntimeException {
    public final transient CoroutineContext context;

    public CoroutineDiagnostic(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(this.context);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
