/*
 * Keeps a size-bounded cache in an access-ordered LinkedHashMap, evicting the least recently used
 * entries once the summed entry sizes exceed the limit. Each value is stored in an LruEntry
 * together with its size, and a running total is kept in step by put and trimToSize. Subclasses
 * can change how entries are measured and react when a value is dropped or replaced.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {

    public long size;
    public final long maxSize;
    public final LinkedHashMap map;

    /**
     * Each value counts as 1 by default, so the limit is an entry count unless a subclass
     * overrides this.
     */
    public int sizeOf(Object obj) {
        return 1;
    }

    public LruCache2(long maxSize) {
        // The true flag orders entries by access, so both get and put move a key to the end and
        // the iterator head is always the eldest.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        Object previousValue = null;
        int entrySize = sizeOf(value);

        long entrySizeLong = entrySize;
        // A value as large as the whole limit is rejected and reported as removed; the key's old
        // mapping is left alone. With the default size of 1, a limit of 1 rejects every put.
        if (entrySizeLong >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        // A null value adds nothing to the total and is stored as a null map entry.
        if (value != null) {
            size += entrySizeLong;
        }
        LruEntry previous = (LruEntry) this.map.put(key, value == null ? null : new LruEntry(value, entrySize));
        if (previous != null) {
            size -= (long) previous.size;
            // The old value is reported only if it differs from the new one, so re-putting an
            // equal value does not fire the callback.
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        // Eviction runs after the new entry is added, so it is the newest entry and goes last.
        // With limit 3 and unit sizes, a fourth distinct key pushes the total to 4 and evicts the
        // least recently used key.
        trimToSize(this.maxSize);
        if (previous != null) {
            previousValue = previous.value;
        }
        return previousValue;
    }

    public final synchronized Object get(Object key) {
        Object value = null;

        LruEntry cached = (LruEntry) this.map.get(key);
        if (cached != null) {
            value = cached.value;
        }
        return value;
    }

    public final synchronized void trimToSize(long limit) {
        Object key;
        while (true) {
            // Each pass takes the head entry, the least recently accessed one, subtracts its size
            // and reports it, until the total is within the limit.
            if (this.size <= limit) {
                break;
            }
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            LruEntry eldest = (LruEntry) entry.getValue();

            this.size -= (long) eldest.size;
            key = entry.getKey();
            it.remove();
            entryRemoved(key, eldest.value);
        }
    }
}
