package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the library class whose suspending perform ContinuationState resumes: three arguments and the continuation. */
public interface SuspendingOperation {
    Object perform(Object first, Object second, Object third, Continuation continuation);
}
