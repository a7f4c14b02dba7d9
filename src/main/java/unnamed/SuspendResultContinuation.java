/*
 * Continuation that stores the value it resumes with, sets the top bit of state while keeping the
 * lower bits, and then re-enters through CoroutineUtils.resume, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return CoroutineUtils.resume(null, this);
    }

    public SuspendResultContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
