/*
 * Continuation whose invokeSuspend rethrows a failed result and otherwise returns the value
 * unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineLambda extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public CoroutineLambda(Continuation continuation2) {
        super(continuation2);
    }
}
