/*
 * Shows an int array as a read-only Collection whose elements are UIntBox values. Every mutating
 * method throws UnsupportedOperationException, while reads go straight to the array. The array is
 * stored, not copied, so later changes to it show through this view.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, KMappedMarker {
    public final int[] storage;

    public UIntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UIntBox elements can match, and they match on their int value.
        if (!(obj instanceof UIntBox)) {
            return false;
        }
        int value = ((UIntBox) obj).value;
        return ArraysKt.contains(this.storage, value);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty collection is contained, and any element that is not a UIntBox or whose value
        // is absent makes the result false.
        if (!collection.isEmpty()) {
            for (Object next : collection) {
                if (next instanceof UIntBox) {
                    int value = ((UIntBox) next).value;
                    if (ArraysKt.contains(this.storage, value)) {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // int[].equals compares identity, so two views are equal only when they wrap the same
        // array object.
        return (obj instanceof UIntArrayCollection) && this.storage.equals(((UIntArrayCollection) obj).storage);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the array contents.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.storage, (byte) 3);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        // CollectionToArray builds the array from size and iterator.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return CollectionToArray.toArray(this, objArr);
    }

    @Override
    public final String toString() { StringBuilder sb = new StringBuilder("UIntArray(storage="); sb.append(Arrays.toString(this.storage)); sb.append(")"); return sb.toString(); }
}
