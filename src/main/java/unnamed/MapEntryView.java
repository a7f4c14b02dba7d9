/*
 * A java.util.Set view over one of several container classes, where the mode byte fixed at
 * construction picks the backing type and how each operation is routed. Modes 1, 2, 6 and 7 are
 * entry views over sorted maps: add, remove, contains and clear go straight to the map, and
 * entries match by key lookup plus value equality. Mode 4 answers contains by key lookup on an
 * ArrayMap2. Every other operation on modes 0, 3, 4 and 5 falls back to AbstractSet, which works
 * through the per-mode iterator. size reads the count directly from the backing object.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntryView extends AbstractSet {
    /**
     * Must agree with the runtime type of backing, or the casts below throw ClassCastException;
     * values above 7 take each switch's default branch.
     */
    public final byte mode;
    /**
     * Per mode: 0 ArrayPool, 1 ArraySortedMap, 2 HybridSortedMap, 3 Counter, 4 ArrayMap2, 5
     * ChunkList, 6 and 7 SortedArrayMap.
     */
    public final Object backing;

    public MapEntryView(Object obj, byte b8) {
        this.mode = b8;
        this.backing = obj;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        // An entry whose key already maps to an equal value is rejected. A key mapped to a
        // different value fails contains and is overwritten, which counts as a change: with {a=1},
        // add(a=1) returns false and add(a=2) replaces the value and returns true.
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    return false;
                }
                ((ArraySortedMap) this.backing).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    return false;
                }
                ((HybridSortedMap) this.backing).insert((Comparable) entry2.getKey(), entry2.getValue());
                return true;
            case 3:
            case 4:
            case 5:
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so these modes
                // cannot add.
                return super.add(obj);
            case 6:
                Map.Entry entry3 = (Map.Entry) obj;
                if (contains(entry3)) {
                    return false;
                }
                ((SortedArrayMap) this.backing).putEntry((Comparable) entry3.getKey(), entry3.getValue());
                return true;
            case 7:
                Map.Entry entry4 = (Map.Entry) obj;
                if (contains(entry4)) {
                    return false;
                }
                ((SortedArrayMap) this.backing).putEntry((Comparable) entry4.getKey(), entry4.getValue());
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.mode) {
            case 1:
                ((ArraySortedMap) this.backing).clear();
                return;
            case 2:
                ((HybridSortedMap) this.backing).clear();
                return;
            case 3:
            case 4:
            case 5:
            default:
                // AbstractCollection.clear removes element by element through the iterator, so it
                // works only if that mode's iterator supports remove.
                super.clear();
                return;
            case 6:
                ((SortedArrayMap) this.backing).clear();
                return;
            case 7:
                ((SortedArrayMap) this.backing).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        Object obj2;
        Object obj3;
        Object key;
        Object obj4;
        // For the map modes, an entry is present when the stored value for its key equals the
        // entry's value; the == test first covers two nulls and the same instance. Passing
        // anything that is not a Map.Entry throws ClassCastException.
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                obj2 = ((ArraySortedMap) this.backing).get(entry.getKey());
                obj3 = entry.getValue();
                if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                obj2 = ((HybridSortedMap) this.backing).get(entry2.getKey());
                obj3 = entry2.getValue();
                if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                    return true;
                }
                return false;
            case 3:
            case 5:
            default:
                // Falls back to a linear scan of the iterator using equals.
                return super.contains(obj);
            case 4:
                Map.Entry entry3 = (Map.Entry) obj;
                key = entry3.getKey();
                obj2 = ((ArrayMap2) this.backing).get(key);
                obj4 = entry3.getValue();
                // Same key-then-value test as the other map modes, made against the ArrayMap2.
                return obj2 == obj4 || (obj2 != null && obj2.equals(obj4));
            case 6:
                Map.Entry entry4 = (Map.Entry) obj;
                key = entry4.getKey();
                obj2 = ((SortedArrayMap) this.backing).get(key);
                obj3 = entry4.getValue();
                if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                    return true;
                }
                return false;
            case 7:
                Map.Entry entry5 = (Map.Entry) obj;
                key = entry5.getKey();
                obj2 = ((SortedArrayMap) this.backing).get(key);
                obj3 = entry5.getValue();
                if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public Iterator iterator() {
        // Each mode gets its own iterator over the backing; the trailing byte selects the variant
        // within MapIterator and EntryIterator.
        switch (this.mode) {
            case 0:
                return new ArrayPoolIterator((ArrayPool) this.backing);
            case 1:
                return new MapIterator((ArraySortedMap) this.backing, (byte) 0);
            case 2:
                return new MapIterator((HybridSortedMap) this.backing, (byte) 1);
            case 3:
                // Modes 3 and 5 give the iterator this set itself, not the backing object.
                return new EntryIterator(this, (byte) 0);
            case 4:
                return new ValueIterator((ArrayMap2) this.backing);
            case 5:
                return new EntryIterator(this, (byte) 2);
            case 6:
                return new MapIterator((SortedArrayMap) this.backing, (byte) 2);
            default:
                // Also taken by any mode above 7.
                return new MapIterator((SortedArrayMap) this.backing, (byte) 3);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        // Removal happens only on a full key-and-value match, then deletes by key: with {a=1},
        // remove(a=2) returns false and leaves the map unchanged.
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    return false;
                }
                ((ArraySortedMap) this.backing).remove(entry.getKey());
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    return false;
                }
                ((HybridSortedMap) this.backing).remove(entry2.getKey());
                return true;
            case 3:
            case 4:
            case 5:
            default:
                // AbstractCollection.remove scans the iterator for an equal element and deletes it
                // with Iterator.remove.
                return super.remove(obj);
            case 6:
                Map.Entry entry3 = (Map.Entry) obj;
                if (!contains(entry3)) {
                    return false;
                }
                ((SortedArrayMap) this.backing).remove(entry3.getKey());
                return true;
            case 7:
                Map.Entry entry4 = (Map.Entry) obj;
                if (!contains(entry4)) {
                    return false;
                }
                ((SortedArrayMap) this.backing).remove(entry4.getKey());
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final int size() {
        // Modes 0, 3, 4 and 5 read a count field on the backing object, not a method.
        switch (this.mode) {
            case 0:
                return ((ArrayPool) this.backing).count;
            case 1:
                return ((ArraySortedMap) this.backing).size();
            case 2:
                return ((HybridSortedMap) this.backing).size();
            case 3:
                return ((Counter) this.backing).total;
            case 4:
                return ((ArrayMap2) this.backing).siz;
            case 5:
                return ((ChunkList) this.backing).size;
            case 6:
                return ((SortedArrayMap) this.backing).size();
            default:
                // Reached by mode 7 and any unknown mode.
                return ((SortedArrayMap) this.backing).size();
        }
    }
}
