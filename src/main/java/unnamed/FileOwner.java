package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the Kotlin library class whose suspending chunk write FileWriteContinuation resumes. */
public interface FileOwner {
    Object writeChunk(Object data, Continuation continuation);
}
