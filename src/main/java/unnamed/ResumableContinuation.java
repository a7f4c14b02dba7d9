/*
 * Saves a suspended RoomSession call and, when resumed, stores the result and re-enters
 * owner.process with itself, so process continues from the saved fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final RoomSession owner;
    public Object result;
    public int label;

    public boolean flag;
    public  Object arg0;
    public Object arg1;
    public  SuspendOwner stateHolder;
    public FlowState flow;

    public ResumableContinuation(RoomSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on top of the saved state before re-entering process.
        this.label |= 0x80000000;
        return this.owner.process(null, false, this);
    }
}
