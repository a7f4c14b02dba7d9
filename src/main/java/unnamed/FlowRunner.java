package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Stands for a kotlinx-coroutines flow operator whose suspending collect CollectContinuation re-enters: it hands its upstream's values to the collector.
public final class FlowRunner {
    public final Flow upstream;

    public FlowRunner(Flow upstream) {
        this.upstream = upstream;
    }

    /** A resumed collect passes a null collector; the continuation holds the one it started with. */
    public static Object collect(FlowRunner runner, FlowCollector collector, Continuation completion) {
        CollectContinuation state;
        if (completion instanceof CollectContinuation && (((CollectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (CollectContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CollectContinuation(runner, completion);
        }
        if (state.label == 0) {
            state.owner = runner;
            state.flow = runner.upstream;
            state.collector = collector;
            state.label = 1;
            if (runner.upstream.collect(collector, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(state.result);
        }
        return Unit.INSTANCE;
    }
}
