/*
 * Continuation for a suspend call on h30. Resuming stores the result, sets the sign bit of label,
 * and calls owner.a(0, this) again with this state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final h30 owner;

    public SuspendStateMachine3(h30 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return owner.a(0, this);
    }
}
