package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the suspending owner that GContinuation re-enters with its saved state. */
public interface ResumeOwner {
    Object resume(Object arg, Continuation continuation);
}
