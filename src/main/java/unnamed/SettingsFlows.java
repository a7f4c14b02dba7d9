package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

/** Stands for kotlinx's suspending collect of a flow to its last value, whose state SuspendContinuation5 keeps. */
public final class SettingsFlows {
    private SettingsFlows() {
    }

    /** Collects the flow and gives the last value it emitted, or null when it emitted none. */
    public static Object collect(Object flow, Continuation continuation) {
        SuspendContinuation5 state;
        if (continuation instanceof SuspendContinuation5 && (((SuspendContinuation5) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SuspendContinuation5) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SuspendContinuation5(continuation);
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.flow = new SettingsHolder();
                state.collector = new SettingsCollector(state.flow);
                state.label = 1;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (((Flow) flow).collect(state.collector, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.flow.value;
    }
}
