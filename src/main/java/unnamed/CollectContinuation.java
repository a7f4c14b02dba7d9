package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public FlowSource flow;
    public ValueCollector collector;
    public Object result;
    public JobHandle job;
    public FlowRunner owner;
    public final FlowRunner target;

    public CollectContinuation(FlowRunner runner, Continuation completion) {
        super(completion);
        this.target = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FlowRunner.collect(this.target, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
