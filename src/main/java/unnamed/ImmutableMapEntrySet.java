/*
 * A read-only Set view over an ImmutableMap whose kind byte picks its backing. Kind 0 presents the
 * map's entries through an EntryListView built lazily and cached in cache. Any other kind reads
 * its elements from the ImmutableList held in delegate and tests membership by key lookup. equals
 * compares by size and containsAll, and hashCode sums the element hashes.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapEntrySet extends ImmutableSetBase implements Set {
    /**
     * Marked transient, like map and cache, so default Java serialization skips it; for any kind
     * other than 0 it must hold an ImmutableList.
     */
    public final transient Serializable delegate;
    public final transient ImmutableMap map;
    public transient EntryCache cache;
    public final byte kind;

    public ImmutableMapEntrySet(ImmutableMap immutableMap, Serializable serializable, byte kind) {
        super((byte) 1);
        this.kind = kind;
        this.map = immutableMap;
        this.delegate = serializable;
    }

    @Override // unnamed.ImmutableSetBase
    public final int copyIntoArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                EntryCache entryCache = this.cache;
                // The view is built on first use and kept, so later copies and iterations reuse
                // the same EntryListView.
                if (entryCache == null) {
                    entryCache = new EntryListView(this);
                    this.cache = entryCache;
                }
                return entryCache.copyIntoArray(objArr);
            default:
                return ((ImmutableList) this.delegate).copyIntoArray(objArr);
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        byte b = this.kind;
        boolean z = false;
        ImmutableMap immutableMap = this.map;
        switch (b) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // An entry matches only when its value is non-null and equal to the map's
                    // value for its key; for example, (k, v) with map.get(k) equal to v matches,
                    // while (k, null) never does.
                    if (value != null && value.equals(immutableMap.get(key))) {
                        z = true;
                    }
                }
                return z;
            default:
                // Other kinds treat obj as a key, present when the map returns a non-null value
                // for it.
                return immutableMap.get(obj) != null;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // A contains call that throws NullPointerException or ClassCastException for
                    // the other set's elements counts as unequal instead of propagating.
                    return size() == set.size() && containsAll(set);
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Null elements add 0; the sum may overflow and wraps as int arithmetic does.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    @Override // java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                EntryCache entryCache = this.cache;
                if (entryCache == null) {
                    entryCache = new EntryListView(this);
                    this.cache = entryCache;
                }
                return entryCache.listIterator(0);
            default:
                return ((ImmutableList) this.delegate).listIterator(0);
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
