/*
 * Coroutine continuation for SessionOwner.resume, holding the state-machine label, the passed-in
 * result and saved offer and answer descriptions across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import livekit.org.webrtc.SessionDescription;

/**
 * Continuation state for {@link SessionOwner#resume}, holding two {@link SessionDescription}s.
 */
public final class SessionDescriptionContinuation extends ContinuationImpl {
    public Object savedObject;
    public Object result;
    public int label;
    public SessionDescription answer;
    public SessionDescription offer;

    public final SessionOwner owner;

    public SessionDescriptionContinuation(final SessionOwner owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit of label flags a resumption, following the Kotlin coroutine
        // state-machine convention; resume is then re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, null, this);
    }
}
