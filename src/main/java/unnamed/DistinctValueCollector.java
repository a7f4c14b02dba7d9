/*
 * Passes a flow value downstream only when it differs, by Objects.equals, from the last passed
 * value, which is kept in the shared SettingsHolder; a holder still set to EmptyMarker.VALUE lets
 * any value through.
 */
package unnamed;

// Stands in for kotlinx.coroutines' flow internals: passes a value on only when it differs from the last one.
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctValueCollector implements FlowCollector {
    public final DistinctFlowCollector owner;
    public final SettingsHolder lastValue;
    public final FlowCollector downstream;

    public DistinctValueCollector(DistinctFlowCollector owner, SettingsHolder lastValue, FlowCollector downstream) {
        this.owner = owner;
        this.lastValue = lastValue;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object last = this.lastValue.value;
        // EmptyMarker.VALUE means nothing has passed yet, so even a null first value goes on;
        // after that a value equal to the stored one, null included, is dropped.
        if (last != EmptyMarker.VALUE && Objects.equals(last, value)) {
            return Unit.INSTANCE;
        }
        // The value is stored before the downstream emit, so it counts as seen even if the
        // downstream suspends or throws.
        this.lastValue.value = value;
        Object result = this.downstream.emit(value, continuation);
        // A suspension marker is handed up so the coroutine resumes later; any other result
        // collapses to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
