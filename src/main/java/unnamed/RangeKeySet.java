/*
 * Read-only set view over one slice of the StateCode's keys array, bounded by its offsets table.
 * Index -1 means the slice starting at 0 and ending at offsets[0], searched with KEY_COMPARATOR;
 * any other index spans offsets[index] up to offsets[index + 1]. Lookups use binary search, so
 * each slice must be sorted by the comparator used for it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public final class RangeKeySet extends AbstractSet {
    public final int index;
    public final StateCode map;

    public RangeKeySet(StateCode stateCode, int index) {
        this.map = stateCode;
        this.index = index;
    }

    public final int end() {
        return this.map.offsets[this.index + 1];
    }

    public final int start() {
        int i = this.index;
        if (i == -1) {
            return 0;
        }
        return this.map.offsets[i];
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        StateCode stateCode = this.map;
        int start = start();
        int end = end();
        // Index -1 uses KEY_COMPARATOR and every other index uses StateHolder4.DEFAULT_SIZE.
        Comparator comparator = this.index == -1 ? StateCode.KEY_COMPARATOR : StateHolder4.DEFAULT_SIZE;
        if (Arrays.binarySearch(stateCode.keys, start, end, obj, comparator) >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new EntryIterator(this, (byte) 3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Example: offsets[2] = 5 and offsets[3] = 9 give index 2 a size of 4.
        return end() - start();
    }
}
