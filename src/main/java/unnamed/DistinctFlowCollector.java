package unnamed;

import kotlin.Unit;

public final class DistinctFlowCollector implements SequenceCreator {
    public final SequenceCreator upstream;

    public DistinctFlowCollector(SequenceCreator upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object create(ValueCollector collector, SuspendCallback continuation) {
        // Fresh state for each create call, so separate collections never share the last seen
        // value.
        SettingsHolder lastValue = new SettingsHolder();
        lastValue.value = EmptyMarker.VALUE;

        Object result = this.upstream.create(new DistinctValueCollector(this, lastValue, collector), continuation);
        // The suspend marker is passed through; otherwise completion is reported as Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
