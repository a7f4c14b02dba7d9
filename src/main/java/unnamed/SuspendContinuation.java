/*
 * Continuation that resumes SuspendingCall.execute after a suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public SuspendContinuation(SuspendingCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, with result holding the value
        // it resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
