package unnamed;

import kotlin.coroutines.Continuation;

// Stands for the suspend function whose state machine SuspendResultContinuation is: it completes at once with the value it is given.
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static Object resume(Object value, Continuation continuation) {
        return value;
    }
}
