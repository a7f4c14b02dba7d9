/*
 * Keeps options in a TreeMap ordered by ID_ORDER. Each key maps to an EnumMap holding one value
 * per priority, so a single option can carry several values at different priorities.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Stands for camera-core's MutableOptionsBundle over the copies' ConfigKey and ConfigValue: options that can be added, two set values of one option conflicting only when both always override or both are required. */
public class ConfigOptions extends FieldMapView {
    public ConfigOptions(TreeMap options) {
        super(options);
    }

    public static ConfigOptions create() {
        return new ConfigOptions(new TreeMap(ID_ORDER));
    }

    /**
     * Copies the source key by key and priority by priority, taking each value from
     * source.putValue for that key and priority.
     */
    public static ConfigOptions copyOf(FieldMap source) {
        ConfigOptions copy = create();
        for (Object key : source.keySet()) {
            for (Object priority : source.getSetValues((ConfigKey) key)) {
                copy.putEntry((ConfigKey) key, (ConfigValue) priority, source.putValue((ConfigKey) key, (ConfigValue) priority));
            }
        }
        return copy;
    }

    public void insert(ConfigKey key, Object value) {
        // A value added without a stated priority is stored at OPTIONAL.
        putEntry(key, ConfigValue.OPTIONAL, value);
    }

    public void putEntry(ConfigKey key, ConfigValue priority, Object value) {
        Map values = (Map) options.get(key);
        // The first value for a key gets a new per-priority map and skips the conflict check.
        if (values == null) {
            values = new EnumMap(ConfigValue.class);
            options.put(key, values);
            values.put(priority, value);
            return;
        }
        // The new value is checked against the value stored at the priority that getFieldInfo
        // reports for the key.
        ConfigValue existing = getFieldInfo(key);
        Object existingValue = values.get(existing);
        boolean conflict = (existing == ConfigValue.ALWAYS_OVERRIDE && priority == ConfigValue.ALWAYS_OVERRIDE)
                || (existing == ConfigValue.REQUIRED && priority == ConfigValue.REQUIRED);
        // Only unequal values fail. An existing REQUIRED "a" plus a new REQUIRED "b" throws. A
        // second REQUIRED "a", or an ALWAYS_OVERRIDE value arriving over an OPTIONAL one, is
        // simply stored.
        if (!Objects.equals(existingValue, value) && conflict) {
            throw new IllegalArgumentException("Option values conflicts: " + key.id + ", existing value (" + existing + ")="
                    + existingValue + ", conflicting (" + priority + ")=" + value);
        }
        // Overwrites only the value at the same priority; values stored at other priorities
        // remain.
        values.put(priority, value);
    }
}
