/*
 * Minimal CoroutineScope that returns the context it was given and keeps no other state.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContextLike) {
        this.coroutineContext = coroutineContextLike;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        // Prints the wrapped context inside a fixed prefix, for example
        // "CoroutineScope(coroutineContext=…)".
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
