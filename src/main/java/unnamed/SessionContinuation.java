/*
 * Holds a suspended Dispatcher.dispatch call and, on resume, stores the result and calls dispatch
 * again with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public Function0 session;

    public int label;
    public Object result;

    public SessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on top of the saved state before dispatch runs.
        this.label |= 0x80000000;
        return Dispatcher.dispatch(null, null, this);
    }
}
