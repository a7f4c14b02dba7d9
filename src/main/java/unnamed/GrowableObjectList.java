/*
 * Array-backed list of objects for the proto list types, with mutability enforced by the parent
 * through checkMutable on each writing method. Elements live in the first size slots of elements;
 * the array is usually longer, and grows when an insert finds it full. get, set and remove check
 * bounds with checkIndex; positional add allows size itself as a position. Each write bumps
 * modCount.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends AbstractProtoList implements ProtoList, RandomAccess {
    /**
     * Shared zero-length list built with the mutable flag false, so its writing methods go through
     * checkMutable with that flag.
     */
    public static final GrowableObjectList Empty = new GrowableObjectList(new Object[0], 0, false);
    /**
     * Backing store; only slots 0 through size-1 hold list elements.
     */
    public Object[] elements;
    public int size;

    public GrowableObjectList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        // Valid insert positions run from 0 through size inclusive. Outside that range only
        // Logger2.indexError runs, which throws, so nothing is inserted.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                // Example: elements [a,b,c] with spare room and add(1,x): slots 1..2 move to 2..3
                // giving [a,b,b,c], then slot 1 becomes x, giving [a,x,b,c].
                int next = index + 1;
                Object[] tmp = null;
                if (currentSize < this.elements.length) {
                    System.arraycopy(this.elements, index, this.elements, next, this.size - index);
                } else {
                    // When full, a new array is filled in two copies that leave a gap at index, so
                    // the old array is never shifted in place.
                    tmp = new Object[ClassMapper.growCapacity(this.size, 3, 2, 1)];
                    System.arraycopy(this.elements, 0, tmp, 0, index);
                    System.arraycopy(this.elements, index, tmp, next, this.size - index);
                    this.elements = tmp;
                }
                this.elements[index] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        Logger2.indexError(MiscUtils.formatTwoInts("Index:", index, this.size, ", Size:"));
    }

    /**
     * Valid positions are 0 through size-1; anything else goes to Logger2.indexError with both
     * numbers.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Logger2.indexError(MiscUtils.formatTwoInts("Index:", i, this.size, ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element; a smaller one goes to
        // ActionDispatcher.throwIllegalArgument.
        if (i >= this.size) {
            return new GrowableObjectList(Arrays.copyOf(this.elements, i), this.size, true);
        }
        ActionDispatcher.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj = objArr[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one over the
        // removed slot.
        if (index < currentSize - 1) {
            System.arraycopy(objArr, index + 1, objArr, index, currentSize - index - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object[] objArr = this.elements;
        Object obj = objArr[index];
        objArr[index] = element;
        this.modCount++;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        int currentSize = this.size;
        Object[] objArr = this.elements;
        if (currentSize == objArr.length) {
            // Growth to size*3/2+1: a full array of 10 grows to 16, and a zero-length array such
            // as Empty's grows to 1.
            Object[] objArrCopyOf = Arrays.copyOf(objArr, currentSize * 3 / 2 + 1);
            this.elements = objArrCopyOf;
        }
        Object[] objArr2 = this.elements;
        int slot = this.size;
        this.size = slot + 1;
        objArr2[slot] = element;
        this.modCount++;
        return true;
    }
}
