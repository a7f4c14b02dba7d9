/*
 * Compares two values of one settings property, chosen by kind, and when they differ dispatches a
 * matching task to the settings listeners on the settings executor. Kind 0 diffs two maps, 1
 * compares booleans, 2 and 3 compare strings, and any other kind compares SettingsState values.
 * Unit is returned in every case.
 */
package unnamed;

import kotlin.Unit;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceChangeHandler extends BaseLambda implements BinaryFunction {

    public final byte kind;
    public final ObservableSettings settings;

    public PreferenceChangeHandler(ObservableSettings settings, byte kind) {
        super(2);
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ObservableSettings settings = this.settings;
        switch (this.kind) {
            case 0:
                Map<String, ? extends Object> map = (Map) obj;
                Map<String, ? extends Object> map2 = (Map) obj2;
                if (!map.equals(map2)) {
                    // The union of both key sets means keys present in only one map are still
                    // compared.
                    Set<?> keys = SetUtils.union(map.keySet(), map2.keySet());
                    Map linkedHashMap = new LinkedHashMap();
                    for (Object next : keys) {
                        if (!Checks.areEqual(map.get(next), map2.get(next))) {
                            Object obj3 = map.get(next);
                            // A key absent or null in the first map is recorded with an empty
                            // string. For example, {} against {a=1} records a="".
                            if (obj3 == null) {
                                obj3 = "";
                            }
                            linkedHashMap.put(next, obj3);
                        }
                    }
                    // Maps that differ only by a key mapped to null in one and absent from the
                    // other produce no entries, so nothing is dispatched.
                    if (!linkedHashMap.isEmpty()) {
                        settings.listeners.dispatch(new ValuesChangedTask(settings, linkedHashMap, map2), settings.executor);
                        break;
                    }
                }
                break;
            case 1:
                boolean booleanValue = (Boolean) obj;
                if (booleanValue != ((Boolean) obj2).booleanValue()) {
                    settings.listeners.dispatch(new TypedWrapper(settings), settings.executor);
                    // Only a change whose first value is true stores the current epoch-millisecond
                    // time into the property at index 9.
                    if (booleanValue) {
                        Long l = new Date().getTime();
                        settings.timestampDelegate.setValue(ObservableSettings.properties[9], l);
                    }
                }
                break;
            case 2:
                if (!Checks.areEqual((String) obj, (String) obj2)) {
                    settings.listeners.dispatch(new PrimaryTextChangedTask(settings), settings.executor);
                }
                break;
            case 3:
                if (!Checks.areEqual((String) obj, (String) obj2)) {
                    settings.listeners.dispatch(new SecondaryTextChangedTask(settings), settings.executor);
                }
                break;
            default:
                SettingsState state = (SettingsState) obj;
                SettingsState otherState = (SettingsState) obj2;
                // Equal states dispatch nothing; a differing pair is handed on to
                // StateChangedTask.
                if (!Checks.areEqual(state, otherState)) {
                    settings.listeners.dispatch(new StateChangedTask(settings, state, otherState), settings.executor);
                }
                break;
        }
        return unit;
    }
}
