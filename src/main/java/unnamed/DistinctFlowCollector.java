/*
 * Wraps an upstream SequenceCreator so that its values reach the collector through a
 * DistinctValueCollector, which shares a holder for the last value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlowCollector implements SequenceCreator {
    public final SequenceCreator upstream;

    public DistinctFlowCollector(SequenceCreator upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object create(FlowCollector collector, Continuation continuation) {
        // Each create call gets its own holder, starting at EmptyMarker.VALUE, so separate
        // collections do not share a last value.
        SettingsHolder lastValue = new SettingsHolder();
        lastValue.value = EmptyMarker.VALUE;

        Object result = this.upstream.create(new DistinctValueCollector(this, lastValue, collector), continuation);
        // The suspension marker is passed back so the coroutine can resume later; any other result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
