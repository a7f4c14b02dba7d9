package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CoroutineLambda extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public CoroutineLambda(Continuation continuation2) {
        super(continuation2);
    }
}
