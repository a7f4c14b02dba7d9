package unnamed;

public final class SuspendLambdaState extends ContinuationBase {
    public StateMachine savedMachine;
    public Object result;
    public int label;
    public final StateMachine owner;

    public SuspendLambdaState(StateMachine stateMachine, ContinuationBase completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
