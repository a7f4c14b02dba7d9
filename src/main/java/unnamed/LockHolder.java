/*
 * Holds a fresh monitor object for synchronization; the constructor only null-checks its three
 * arguments and keeps none of them.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashSet;

public final class LockHolder {
    public final Object lock;

    public LockHolder(ScopeContext scopeContext, OptionsContext optionsContext, CoroutineScope coroutineScopeLike) {
        scopeContext.getClass();
        optionsContext.getClass();
        coroutineScopeLike.getClass();
        this.lock = new Object();
        new LinkedHashSet();
    }
}
