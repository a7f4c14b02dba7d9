/*
 * Provides a LinkedHashMap that can be frozen, with equality and hashing that compare byte array
 * values by content. Each mutating method first calls ensureMutable, which takes the unsupported
 * path when the mutable flag is off. EMPTY is a shared frozen instance, and mutableCopy gives a
 * writable map. Keys and values passed to put and putAll must be non-null, and insertion order is
 * kept.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY;
    /**
     * When true, put, putAll, remove and clear are allowed. The no-argument constructor sets it,
     * but the copying constructor leaves it false, so mutableCopy sets it on the copy itself.
     */
    public boolean mutable;

    static {
        ImmutableLinkedMap emptyMap = new ImmutableLinkedMap();
        EMPTY = emptyMap;
        emptyMap.mutable = false;
    }

    public ImmutableLinkedMap() {
        mutable = true;
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays hash by content: start from the length and fold in each signed byte with
     * multiplier 31. For example, {1,2} gives (2*31+1)*31+2 = 1955, and a result of 0 becomes 1.
     * Other objects use their own hashCode, a null obj throws NullPointerException, and protobuf
     * EnumLite values go to the unsupported path.
     */
    public static int hashOf(Object obj) {
        int length;
        if (!(obj instanceof byte[])) {
            if (!(obj instanceof Internal.EnumLite)) {
                return obj.hashCode();
            }
            CryptoPrimitiveAdapter.unsupported();
            return 0;
        }
        byte[] bytes = (byte[]) obj;
        length = bytes.length;
        for (byte b : bytes) {
            length = (length * 31) + b;
        }
        if (length == 0) {
            return 1;
        }
        return length;
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    public final void ensureMutable() {
        if (this.mutable) {
            return;
        }
        CryptoPrimitiveAdapter.unsupported();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of its own live entry view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Sizes must match, and every key must be present in the other map with an equal value.
        // Two byte arrays count as equal when their contents match.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An empty source yields a fresh writable map. Otherwise the entries are copied in order and
     * only the copy becomes writable, so this map keeps its own flag.
     */
    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Sums keyHash XOR valueHash over all entries, so entry order does not change the result.
        // Byte arrays are hashed by content, which keeps hashCode consistent with equals.
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashOf(entry.getKey());
            result += hashOf(entry.getValue()) ^ keyHash;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        // These calls reject a null key or value with NullPointerException before anything is
        // stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every entry is checked for nulls before any is inserted, so a null anywhere leaves this
        // map unchanged.
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }
}
