/*
 * An entry in a SortedArrayMap that keeps a reference to its map, so setValue can ask the map for
 * permission first; the key is fixed and only the value can change.
 */
package unnamed;

import java.util.Map;

/** Stands for protobuf's SmallSortedMap.Entry of SortedArrayMap: ordered by key; equal to any Map.Entry with an equal key and value; a new value only while the map is mutable. */
public final class ArrayMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public ArrayMapEntry(SortedArrayMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Casts the other object to ArrayMapEntry, so comparing with any other type throws
        // ClassCastException, and a null key throws NullPointerException.
        return key.compareTo(((ArrayMapEntry) other).key);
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
        // The check runs before the write, so the value is swapped only after checkMutable
        // returns.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return java.util.Objects.equals(key, other.getKey()) && java.util.Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // XORs the key and value hashes, using 0 for null, so this entry hashes like any equal
        // Map.Entry.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
