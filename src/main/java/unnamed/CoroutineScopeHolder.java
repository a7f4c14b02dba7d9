package unnamed;

/**
 * Scope holding a fixed context; getCoroutineContext always returns the instance given to the
 * constructor.
 */
public final class CoroutineScopeHolder implements unnamed.CoroutineScopeLike {
    public final unnamed.CoroutineContextLike coroutineContext;

    public CoroutineScopeHolder(unnamed.CoroutineContextLike coroutineContextLike) {
        this.coroutineContext = coroutineContextLike;
    }

    @Override
    public final unnamed.CoroutineContextLike getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
