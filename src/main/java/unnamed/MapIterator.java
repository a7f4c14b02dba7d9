/*
 * Walks a sorted map's entries in two stages: array positions 0 up to the array size through the
 * map's own accessor, then the entries of its overflow map. The kind byte picks which of three map
 * classes the object is cast to, and kinds 2 and above share the SortedArrayMap branch. pos holds
 * the index of the last entry returned. remove must follow a next, because it clears the flag and
 * a second remove then fails.
 */
package unnamed;

import java.util.Iterator;

/** Stands for protobuf's SmallSortedMap entry iterator over the copies of that map (kind 0 ArraySortedMap, 1 HybridSortedMap, 2 and 3 SortedArrayMap): the array entries in order, then the overflow entries; remove takes out the last one returned. */
public final class MapIterator implements Iterator {
    public final Object map;
    public final byte kind;
    /**
     * Starts at -1 so that the first next moves to index 0.
     */
    public int pos = -1;
    public boolean nextCalledBeforeRemove;
    public Iterator overflowIterator;

    public MapIterator(Object map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    private int arraySize() {
        switch (kind) {
            case 0: return ((ArraySortedMap) map).entryList.size();
            case 1: return ((HybridSortedMap) map).entryList.size();
            default: return ((SortedArrayMap) map).arraySize;
        }
    }

    /**
     * Fetched once and kept, so later calls go on with the same overflow iteration instead of
     * starting it again.
     */
    private Iterator overflow() {
        if (overflowIterator == null) {
            switch (kind) {
                case 0: overflowIterator = ((ArraySortedMap) map).overflowMap.entrySet().iterator(); break;
                case 1: overflowIterator = ((HybridSortedMap) map).overflowMap.entrySet().iterator(); break;
                default: overflowIterator = ((SortedArrayMap) map).overflow.entrySet().iterator(); break;
            }
        }
        return overflowIterator;
    }

    @Override
    public boolean hasNext() {
        // The array size is read again on each call, so array entries removed through remove lower
        // the bound.
        return pos + 1 < arraySize() || overflow().hasNext();
    }

    @Override
    public Object next() {
        nextCalledBeforeRemove = true;
        if (++pos < arraySize()) {
            switch (kind) {
                case 0: return ((ArraySortedMap) map).getArrayEntry(pos);
                case 1: return ((HybridSortedMap) map).getEntry(pos);
                default: return ((SortedArrayMap) map).getArrayEntry(pos);
            }
        }
        return overflow().next();
    }

    @Override
    public void remove() {
        if (!nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalledBeforeRemove = false;
        switch (kind) {
            case 0: ((ArraySortedMap) map).checkMutable(); break;
            case 1: ((HybridSortedMap) map).checkMutable(); break;
            default: ((SortedArrayMap) map).checkMutable(); break;
        }
        // pos below the array size means the last entry returned came from the array. pos-- steps
        // back so that the next call returns the entry that slid into the freed slot. Example:
        // after index 2 of 5 is returned, removal leaves pos at 1, and next returns the new index
        // 2. Once next has moved past the array, pos is at or beyond the size, so the overflow
        // iterator removes instead.
        if (pos < arraySize()) {
            switch (kind) {
                case 0: ((ArraySortedMap) map).removeArrayEntry(pos--); break;
                case 1: ((HybridSortedMap) map).removeAt(pos--); break;
                default: ((SortedArrayMap) map).removeArrayEntry(pos--); break;
            }
        } else {
            overflow().remove();
        }
    }
}
