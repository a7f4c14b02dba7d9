package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stands for kotlinx's collector of a flow's values into a shared holder: each value replaces the one before. */
public final class SettingsCollector implements FlowCollector {
    public final SettingsHolder holder;

    public SettingsCollector(SettingsHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        holder.value = value;
        return Unit.INSTANCE;
    }
}
