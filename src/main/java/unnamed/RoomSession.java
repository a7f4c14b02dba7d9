package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands for livekit's Room as its suspend functions' continuations see it: each continuation
 * re-enters the function it belongs to with its saved state.
 */
public abstract class RoomSession {
    public abstract Object process(Object arg, boolean flag, Continuation continuation);

    public abstract Object resumeSuspend(Object a, Object b, Object c, Object d, long value, int count, Continuation continuation);

    public abstract Object runSuspending(Object session, Object argument, Continuation continuation);

    public abstract Object resume(Continuation continuation);
}
