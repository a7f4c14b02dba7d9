/*
 * A view of options keyed by ConfigKey in id order, where each option maps ConfigValue priorities
 * to values. fromOptions copies the outer map and each inner map into new maps, so later changes
 * to the source don't reach the view. Reads of an option use its smallest priority key
 * (Collections.min over the enum keys, which is the lowest ordinal). putValue only reads the value
 * stored under one given priority and stores nothing. A lookup of an absent key throws
 * IllegalArgumentException, except in hasField, getValue and getSetValues.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Stands for camera-core's OptionsBundle over the copies' ConfigKey and ConfigValue: each option's values by priority, options in id order. */
public class FieldMapView implements FieldMap {
    /**
     * Compares keys only by their id, so two ConfigKey objects with equal ids count as the same
     * option.
     */
    public static final Comparator ID_ORDER = (a, b) -> ((ConfigKey) a).id.compareTo(((ConfigKey) b).id);
    public static final FieldMapView EMPTY = new FieldMapView(new TreeMap(ID_ORDER));
    public final TreeMap options;

    public FieldMapView(TreeMap options) {
        this.options = options;
    }

    public static FieldMapView fromOptions(ConfigOptions source) {
        TreeMap copy = new TreeMap(ID_ORDER);
        for (Object entry : source.options.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            copy.put(e.getKey(), new EnumMap((Map) e.getValue()));
        }
        return new FieldMapView(copy);
    }

    @Override
    public Set keySet() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean hasField(ConfigKey field) {
        return options.containsKey(field);
    }

    @Override
    public Object getFieldValue(ConfigKey field) {
        Map values = (Map) options.get(field);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + field);
        }
        // Returns the value under the priority that getFieldInfo picks. For example, with entries
        // for two priorities, the one with the lower ordinal wins.
        return values.get(getFieldInfo(field));
    }

    @Override
    public Object getValue(ConfigKey key, Object defaultValue) {
        // Checks with hasField first, so a missing key yields the default instead of the
        // exception.
        return hasField(key) ? getFieldValue(key) : defaultValue;
    }

    @Override
    public void writeTo(OptionMatcher matcher) {
        // Visits the options in id order and stops as soon as the matcher returns false.
        for (Object key : options.keySet()) {
            if (!matcher.onOptionMatched((ConfigKey) key)) {
                return;
            }
        }
    }

    @Override
    public ConfigValue getFieldInfo(ConfigKey field) {
        Map values = (Map) options.get(field);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + field);
        }
        return (ConfigValue) Collections.min(values.keySet());
    }

    @Override
    public Object putValue(ConfigKey key, ConfigValue priority) {
        Map values = (Map) options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return values.get(priority);
    }

    @Override
    public Set getSetValues(ConfigKey field) {
        Map values = (Map) options.get(field);
        // An unknown key gives an empty set instead of throwing.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }
}
