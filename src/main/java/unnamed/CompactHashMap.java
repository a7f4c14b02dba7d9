/*
 * Stores map entries in two parallel arrays, with the key in keys[i] and its value in values[i].
 * put replaces the value of a key it already holds, and otherwise appends the new pair at slot
 * size. The entry set walks slots 0 to size-1 and builds a MapEntryView2 from this map and each
 * slot's index.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

// Stands for guava's CompactHashMap: keys and values in parallel arrays, its entries views over their slots (MapEntryView2).
public class CompactHashMap extends AbstractMap {
    /**
     * Both arrays start at length 4 and are always regrown together, so their lengths stay equal.
     */
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    private int size;

    /** The map that holds the entries instead of the arrays; this one keeps them in its arrays. */
    public Map delegateMap() {
        return null;
    }

    /**
     * Scans the filled slots in order with Objects.equals, so a null key matches like any other
     * key, and returns -1 when the key is absent.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i != -1) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // Full arrays double in length, so the fifth new key grows them from 4 slots to 8.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Object next() {
                        if (next >= size) {
                            throw new NoSuchElementException();
                        }
                        // Builds a fresh view for the current slot, then advances the cursor.
                        return new MapEntryView2(CompactHashMap.this, next++);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
