/*
 * Base for a read-only map whose data lives in an ArrayBackedMap: each method casts this to
 * ArrayBackedMap and reads its entries array and entryCount. The entry set, key set and value
 * views are built on first use and cached in the transient fields, and the key and value lists
 * read the same array from start offsets 0 and 1. Every mutator throws
 * UnsupportedOperationException, and serialization goes through writeReplace while readObject
 * refuses a direct stream.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    // Cached field: entrySet
    public transient EntrySetView entrySetView;
    // Cached field: keySet
    public transient KeySetView keySetView;
    // Cached field: values
    public transient ArrayValueList valuesView;

    private static final long serialVersionUID = 912559L;

    /**
     * 抛出异常禁止反序列化
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        // Streams are expected to carry the SerializedMapForm produced by writeReplace, so data
        // for this class itself is refused.
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final ImmutableSetBase entrySet() {
        EntrySetView result = entrySetView;
        if (result == null) {
            // The cast requires every subclass to be an ArrayBackedMap; any other subclass gets a
            // ClassCastException here.
            ArrayBackedMap map = (ArrayBackedMap) this;
            Object[] entries = map.entries;
            return entrySetView = new EntrySetView(map, entries, map.entryCount);
        }
        return result;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Presence is judged from get, so a key mapped to null reads as missing.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        ArrayValueList result = valuesView;
        if (result == null) {
            ArrayBackedMap map = (ArrayBackedMap) this;
            Object[] entries = map.entries;
            // Values start at offset 1 of the entries array; the list is cached in valuesView for
            // later calls.
            return (this.valuesView = new ArrayValueList(entries, 1, map.entryCount)).contains(value);
        }
        return result.contains(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Map) {
            Map other = (Map) obj;
            // Equality depends only on comparing the two entry sets, not on the other map's class.
            return entrySet().equals(other.entrySet());
        }
        return false;
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        // A null from get counts as absent, so the default is returned for it.
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        // Hashing the entry set matches equals, which also compares entry sets.
        return SetHashing.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayBackedMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        KeySetView result = keySetView;
        if (result == null) {
            ArrayBackedMap map = (ArrayBackedMap) this;
            int size = map.entryCount;
            Object[] entries = map.entries;
            // Keys start at offset 0 of the same entries array; the list is wrapped in a
            // KeySetView together with the map.
            ArrayValueList entrySet = new ArrayValueList(entries, 0, size);
            return keySetView = new KeySetView(map, entrySet);
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((ArrayBackedMap) this).entryCount;
        Checks.checkNonNegative(size, "size");
        // Initial capacity allows 8 characters per entry, capped at 2^30; for example, 3 entries
        // give 24. Long arithmetic keeps a huge size from overflowing int.
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        // The entry set is cast to EntrySetView for its entryIterator; the first flag suppresses
        // the separator before the first entry.
        ReadOnlyIterator iterator = ((EntrySetView) entrySet()).entryIterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final Collection values() {
        ArrayValueList result = valuesView;
        if (result == null) {
            ArrayBackedMap map = (ArrayBackedMap) this;
            int size = map.entryCount;
            Object[] entries = map.entries;
            return this.valuesView = new ArrayValueList(entries, 1, size);
        }
        return result;
    }

    public Object writeReplace() {
        // Serialization writes a SerializedMapForm of this map in its place, which pairs with
        // readObject rejecting direct streams.
        return new SerializedMapForm(this);
    }
}
