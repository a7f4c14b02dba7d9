package unnamed;

public final class SuspendContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public SuspendContinuation(SuspendingCall owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so execute can tell a resume from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
