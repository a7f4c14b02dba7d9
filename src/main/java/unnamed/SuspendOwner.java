package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the owner of a library suspend function that SuspendContinuation2 re-enters. */
public interface SuspendOwner {
    Object resume(Continuation continuation);
}
