package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the owner of the library suspend function that ProcessContinuation re-enters with its saved state. */
public abstract class ShutdownHolder {
    public abstract Object process(String name, int count, long time, SessionHandle session, StoreHandle store, Continuation continuation);
}
