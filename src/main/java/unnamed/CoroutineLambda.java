package unnamed;

public final class CoroutineLambda extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public CoroutineLambda(Continuation2 continuation2) {
        super(continuation2);
    }
}
