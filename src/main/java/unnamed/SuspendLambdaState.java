/*
 * Continuation frame that stores the resumed result and hands itself back to its owning
 * StateMachine.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public StateMachine savedMachine;
    public Object result;
    public int label;
    public final StateMachine owner;

    public SuspendLambdaState(StateMachine stateMachine, ContinuationImpl completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the step number in the low
        // bits, so the flag and the step can be read apart.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
