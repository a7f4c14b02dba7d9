package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for livekit's owner of a suspending session-description step, re-entered with its continuation. */
public interface SessionOwner {
    Object resume(Object answer, Object offer, Continuation continuation);
}
