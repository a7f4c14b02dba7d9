package unnamed;

public final class NeverRetryPolicy extends ScopeCoroutine {
    @Override
    public final boolean isRetryable(Throwable cause) {
        return false;
    }

    public NeverRetryPolicy(Continuation2 continuation, CoroutineContextLike context) {
        super(continuation, context);
    }
}
