/*
 * Continuation frame for a suspending collector.emit call. On resumption it stores the result,
 * sets the sign bit of label to mark the frame as resumed, and calls emit again, passing itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public EmitContinuation2(FlowCollector collector, Continuation completion) {
        super(completion);

        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
