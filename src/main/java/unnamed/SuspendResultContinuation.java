package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl2 {
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        CoroutineUtils.resume(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendResultContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
