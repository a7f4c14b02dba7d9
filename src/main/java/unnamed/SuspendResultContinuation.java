package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        CoroutineUtils.resume(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendResultContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
