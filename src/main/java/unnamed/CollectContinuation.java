/*
 * Carries the suspended state of FlowRunner.collect between resumptions. The label, flow,
 * collector, job and owner fields let that call continue from the step where it paused.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Flow flow;
    public FlowCollector collector;
    public Object result;
    public Job job;
    public FlowRunner owner;
    public final FlowRunner target;

    public CollectContinuation(FlowRunner runner, Continuation completion) {
        super(completion);
        this.target = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells collect that it is being resumed with this
        // continuation, not called afresh.
        this.label |= Integer.MIN_VALUE;
        return FlowRunner.collect(this.target, null, this);
    }
}
