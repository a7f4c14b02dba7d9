package unnamed;

import java.util.Map;
import java.util.Objects;

/** Stands for Guava's MapMakerInternalMap.WriteThroughEntry: a key and value that HashIterator read from the map; a new value is written through to it. */
public final class CacheEntry implements Map.Entry {
    public final SegmentedCache map;
    public final Object key;
    public Object value;

    public CacheEntry(SegmentedCache map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = map.put(key, newValue);
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(key, ((Map.Entry) other).getKey())
                && Objects.equals(value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
