/*
 * Holds the suspended state of SuspendingOwner.execute: saved locals, the last result and the
 * label. Resuming re-enters execute with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation2 extends ContinuationImpl {
    public SavedState savedState;
    public final SuspendingOwner owner;
    public boolean savedFlag;
    public Object result;
    public int label;

    public CoroutineContinuation2(SuspendingOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entering execute with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
