package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the owner of the suspend function that CoroutineContinuation re-enters to resolve a FallbackMode. */
public interface FallbackModeResolver {
    Object resolve(String text, FallbackMode mode, Continuation continuation);
}
