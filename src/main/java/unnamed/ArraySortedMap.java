/*
 * Sorted map that keeps up to maxArraySize entries in a sorted list of OwnedMapEntry objects and
 * the rest in an overflow TreeMap. Every array key sorts before every overflow key: puts past the
 * array end go to the overflow map, a full array pushes its last entry there, and removing from
 * the array pulls the smallest overflow entry back. Lookups binary-search the array first and then
 * ask the overflow map. Keys must be Comparable, and every mutator calls checkMutable before
 * changing anything.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ArraySortedMap extends AbstractMap {
    public static final int ZERO;
    public List entryList;
    /**
     * Stored as a byte, so only limits up to 127 keep their value; the array part never holds more
     * entries than this.
     */
    public final byte maxArraySize;
    /**
     * Starts as an empty placeholder and becomes a TreeMap on first use through
     * getSortedOverflowMap.
     */
    public Map overflowMap;
    public Map descendingOverflowView;
    public boolean immutable;
    public volatile MapEntryView entrySetCache;

    static {
        ZERO = 0;
    }

    public ArraySortedMap(int i) {
        this.maxArraySize = (byte) i;
        this.entryList = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.descendingOverflowView = Collections.emptyMap();
    }

    // Binary search in the sorted array part; a negative result is -(insertion point + 1).
    public final int indexOfKey(Comparable comparable) {
        int size = entryList.size();
        int high = size - 1;
        // The last key is checked first, so appending keys in increasing order costs one
        // comparison: with keys 1, 4, 7, looking up 9 returns -4, which is insertion point 3.
        if (high >= 0) {
            int cmpResult = comparable.compareTo(((OwnedMapEntry) entryList.get(high)).key);
            if (cmpResult > 0) {
                return -(size + 1);
            }
            if (cmpResult == 0) {
                return high;
            }
        }

        int low = 0;
        while (low <= high) {
            int sum = low + high;
            int mid = sum >>> 1;
            int cmpResult2 = comparable.compareTo(((OwnedMapEntry) entryList.get(mid)).key);
            if (cmpResult2 < 0) {
                high = mid - 1;
            } else if (cmpResult2 > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }

        // Example with keys 1, 4, 7 and lookup 5: mid 1 sets low to 2, mid 2 sets high to 1, so
        // the result is -3, which is insertion point 2.
        return -(low + 1);
    }

    /**
     * When immutable is set this calls CryptoPrimitiveAdapter.unsupported(); otherwise it returns
     * at once.
     */
    public final void checkMutable() {
        if (!immutable) {
            return;
        }
        CryptoPrimitiveAdapter.unsupported();
    }

    public final Map.Entry getArrayEntry(int index) {
        return (Map.Entry) entryList.get(index);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!entryList.isEmpty()) {
            entryList.clear();
        }

        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }

    }

    @Override
    public final boolean containsKey(Object object) {
        Comparable key = (Comparable) object;
        int index = indexOfKey(key);
        if (index >= 0) {
            return true;
        }

        // A negative index only means the key is not in the array part, so the overflow map must
        // still be asked.
        if (overflowMap.containsKey(key)) {
            return true;
        }

        return false;
    }

    public final Iterable getOverflowEntries() {
        return overflowMap.isEmpty() ? EmptyIteratorHolder.ITERABLE : overflowMap.entrySet();
    }

    public final SortedMap getSortedOverflowMap() {
        checkMutable();
        if (overflowMap.isEmpty()) {
            // The empty placeholder is swapped for a TreeMap, and its descending view is kept
            // alongside; an existing TreeMap is reused.
            if (!(overflowMap instanceof TreeMap)) {
                TreeMap treeMap = new TreeMap();
                overflowMap = treeMap;
                descendingOverflowView = treeMap.descendingMap();
            }
        }
        return (SortedMap) overflowMap;
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new MapEntryView(this, (byte) 1);
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ArraySortedMap)) {
                return super.equals(object);
            }
            ArraySortedMap other = (ArraySortedMap) object;
            int size = size();
            int otherSize = other.size();
            if (size != otherSize) {
                return false;
            }

            int arraySize = entryList.size();
            int otherArraySize = other.entryList.size();
            // With equal array sizes the entries are compared pairwise in order and then the
            // overflow maps; with different split points the generic entry-set comparison is used.
            if (arraySize == otherArraySize) {
                for (int i = 0; i < arraySize; ++i) {
                    if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                        return false;
                    }
                }

                // Equal total size with every entry in the array means both overflow maps are
                // empty.
                if (arraySize == size) {
                    return true;
                }

                return overflowMap.equals(other.overflowMap);
            }
            Set entries = entrySet();
            Set otherEntries = other.entrySet();
            return ((AbstractSet) entries).equals(otherEntries);
        }
        return true;
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = indexOfKey(key);

        if (index >= 0) {
            return ((OwnedMapEntry) entryList.get(index)).setValue(value);
        }
        checkMutable();
        // The first insert replaces the empty placeholder list with an ArrayList sized to the
        // limit.
        if (entryList.isEmpty()) {
            if (!(entryList instanceof ArrayList)) {
                entryList = new ArrayList(maxArraySize);
            }
        }
        int insertIndex = -(index + 1);
        // An insertion point at or past the limit means the key sorts after every array key, so it
        // belongs in the overflow map, whose put also replaces an existing value.
        if (insertIndex >= maxArraySize) {
            return getSortedOverflowMap().put(key, value);
        }
        // The array part is full: move its last entry to the overflow map.
        if (entryList.size() == maxArraySize) {
            List list = entryList;
            int lastIndex = maxArraySize - 1;
            OwnedMapEntry evicted = (OwnedMapEntry) list.remove(lastIndex);
            getSortedOverflowMap().put(evicted.key, evicted.value);
        }
        // Example with limit 3 and keys 1, 4, 7: putting 5 moves 7 to the overflow map and leaves
        // 1, 4, 5; null is returned because no key was replaced.
        entryList.add(insertIndex, new OwnedMapEntry(this, key, value));
        return null;
    }

    public final Object removeArrayEntry(int index) {
        checkMutable();
        OwnedMapEntry removedEntry = (OwnedMapEntry) entryList.remove(index);
        Object removedValue = removedEntry.value;
        // Refill the array part with the smallest overflow entry.
        if (!overflowMap.isEmpty()) {
            Iterator iterator = getSortedOverflowMap().entrySet().iterator();
            // The TreeMap iterator yields the smallest overflow key, which is larger than every
            // remaining array key, so appending it keeps the array sorted and full.
            Map.Entry entry = (Map.Entry) iterator.next();
            Comparable key = (Comparable) entry.getKey();
            OwnedMapEntry replacementEntry = new OwnedMapEntry(this, key, entry.getValue());
            entryList.add(replacementEntry);
            iterator.remove();
        }
        return removedValue;
    }

    @Override
    public final Object get(Object object) {
        Comparable key = (Comparable) object;
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0)
            return ((OwnedMapEntry) entryList.get(indexOfKey)).value;

        return overflowMap.get(key);
    }

    @Override
    public final int hashCode() {
        int entriesSize = entryList.size();
        int hash = 0;

        for (int i = 0; i < entriesSize; ++i) {
            hash += ((OwnedMapEntry) entryList.get(i)).hashCode();
        }

        if (overflowMap.size() > 0) {
            hash += overflowMap.hashCode();
        }

        return hash;
    }

    @Override
    public final Object put(Object object, Object object1) {
        return putEntry((Comparable) object, object1);
    }

    @Override
    public final Object remove(Object object) {
        checkMutable();
        Comparable key = (Comparable) object;
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            return removeArrayEntry(indexOfKey);
        }

        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(key);
    }

    @Override
    public final int size() {
        int entryListSize = entryList.size();
        int overflowMapSize = overflowMap.size();
        return entryListSize + overflowMapSize;
    }
}
