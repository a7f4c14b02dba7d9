/*
 * Growable array-backed object list. The first count slots of elements hold the items, and the
 * slots after them are spare capacity. Every mutator calls checkMutable before changing anything
 * and increments modCount afterwards. EMPTY is a zero-length instance built as not mutable, and
 * copyWithCapacity returns a mutable copy with a chosen array length.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends AbstractProtoList implements RandomAccess {
    public static final ObjectArrayList2 EMPTY = new ObjectArrayList2(new Object[0], 0, false);
    public Object[] elements;
    public int count;

    public ObjectArrayList2(final Object[] elements, final int count, final boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final void add(int i, Object element) {
        checkMutable();
        // An out-of-range insert throws, and leaves the list unchanged.
        if (i < 0 || i > this.count) {
            Logger2.indexError(MiscUtils.formatTwoInts("Index:", i, count, ", Size:"));
            return;
        }
        // Items from i to count-1 shift one slot right. For example, with count 3, inserting at 1
        // moves items 1 and 2 into slots 2 and 3.
        int i2 = i + 1;
        Object[] array = this.elements;
        if (count < array.length) {
            System.arraycopy(array, i, array, i2, count - i);
        } else {

            // When the array is full, a larger one is allocated and the two halves are copied
            // around a gap at i, leaving that slot free for the new element.
            Object[] grown = new Object[CommonUtils.growCapacity(count, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i2, count - i);
            this.elements = grown;
        }
        this.elements[i] = element;
        this.count++;
        modCount++;
    }

    /**
     * The new array length i must be at least count so no item is cut off; a smaller i goes to
     * throwIllegalArgument.
     */
    public final ObjectArrayList2 copyWithCapacity(int i) {
        if (i >= this.count) {
            return new ObjectArrayList2(Arrays.copyOf(elements, i), this.count, true);
        }
        ActionDispatcher.throwIllegalArgument();
        return null;
    }

    public final void checkIndex(int i) {
        // Throws on an out-of-range index, before the callers index the array.
        if (i < 0 || i >= this.count) {
            Logger2.indexError(MiscUtils.formatTwoInts("Index:", i, count, ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object element = array[i];
        int i2 = this.count;
        // Removing the last item needs no shift. For example, with count 4, removing index 1 moves
        // items 2 and 3 left into slots 1 and 2.
        if (i < i2 - 1) {
            System.arraycopy(array, i + 1, array, i, (i2 - i) - 1);
        }
        this.count--;
        modCount++;
        return element;
    }

    @Override
    public final Object set(int i, Object element) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = element;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        int i = this.count;
        Object[] array = this.elements;
        // A full array grows to (i * 3) / 2 + 1 slots, so 10 becomes 16 and 0 becomes 1.
        if (i == array.length) {
            array = Arrays.copyOf(array, (i * 3) / 2 + 1);
            this.elements = array;
        }
        array[this.count++] = element;
        modCount++;
        return true;
    }
}
