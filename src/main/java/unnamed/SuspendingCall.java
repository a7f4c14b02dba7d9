package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the owner of a library suspend function that SuspendContinuation re-enters. */
public interface SuspendingCall {
    Object execute(Continuation continuation);
}
