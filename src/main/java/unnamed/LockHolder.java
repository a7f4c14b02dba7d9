package unnamed;

import java.util.LinkedHashSet;

public final class LockHolder {
    public final Object lock;

    public LockHolder(ScopeContext scopeContext, OptionsContext optionsContext, CoroutineScopeLike coroutineScopeLike) {
        scopeContext.getClass();
        optionsContext.getClass();
        coroutineScopeLike.getClass();
        this.lock = new Object();
        new LinkedHashSet();
    }
}
