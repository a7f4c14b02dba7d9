/*
 * Holds the saved state of a suspended FallbackModeResolver.resolve call: the text and mode locals
 * survive suspension, and on resumption the result is stored and resolve is re-entered with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends ContinuationImpl {

    public String text;
    public FallbackMode mode;
    public Object result;
    public int label;
    public final FallbackModeResolver owner;

    public CoroutineContinuation(FallbackModeResolver owner, Continuation sq) {
        super(sq);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
