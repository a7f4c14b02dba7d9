/*
 * Read-only entry set over an array that stores keys and values in turn: entry i has its key at
 * slot 2i and its value at 2i+1, for i below size. Iteration builds a new immutable entry at each
 * step. contains looks the key up in the map instead of scanning the array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/** Stands for Guava's RegularImmutableMap.EntrySet: the map's entries, read from its keys-and-values array. */
public final class EntrySetView extends ImmutableSetBase {
    public final ArrayBackedMap map;
    public final Object[] alternating;
    public final int size;

    public EntrySetView(ArrayBackedMap map, Object[] alternating, int size) {
        this.map = map;
        this.alternating = alternating;
        this.size = size;
    }

    public ReadOnlyIterator entryIterator() {
        return new ReadOnlyIterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                // Past the last entry, next throws rather than reading slots beyond size.
                if (index >= size) {
                    throw new java.util.NoSuchElementException();
                }
                int i = index++;
                // Index 1 reads slots 2 and 3.
                return new AbstractMap.SimpleImmutableEntry(alternating[2 * i], alternating[2 * i + 1]);
            }
        };
    }

    @Override
    public Iterator iterator() {
        return entryIterator();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = entry.getValue();
        // An entry with a null value never matches; otherwise its value must equal what the map
        // returns for its key.
        return value != null && value.equals(map.get(entry.getKey()));
    }

    @Override
    public int size() {
        return size;
    }
}
