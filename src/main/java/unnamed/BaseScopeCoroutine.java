package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

// Stands for kotlinx.coroutines' ScopeCoroutine as flow's FlowCoroutine uses it: a child's failure goes to shouldRetry, and isHandled cancels the scope with it.
public abstract class BaseScopeCoroutine extends ScopeCoroutine {
    public BaseScopeCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    public abstract boolean shouldRetry(Throwable cause);

    @Override
    public boolean childCancelled(Throwable cause) {
        return shouldRetry(cause);
    }

    public final boolean isHandled(Throwable cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
