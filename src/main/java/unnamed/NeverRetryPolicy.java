package unnamed;

import kotlin.coroutines.Continuation;

public final class NeverRetryPolicy extends ScopeCoroutine {
    @Override
    public final boolean isRetryable(Throwable cause) {
        return false;
    }

    public NeverRetryPolicy(Continuation continuation, CoroutineContextLike context) {
        super(continuation, context);
    }
}
