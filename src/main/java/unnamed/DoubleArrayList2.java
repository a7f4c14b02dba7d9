/*
 * A growable list of primitive doubles, held in an array whose first size slots are live. The rest
 * of the array is spare capacity. The List methods take and return boxed Double values, while
 * addDouble appends without boxing. Every mutator checks mutability first, so the shared EMPTY
 * instance, which is marked immutable, rejects writes. Indexed reads and writes go through
 * checkIndex. Equality and hashing work on each double's bit pattern, but indexOf and contains use
 * numeric ==.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList2 extends AbstractProtoList implements ProtoList, RandomAccess, ProtoCollection {
    public static final DoubleArrayList2 EMPTY;
    public double[] values;
    public int size;

    static {
        DoubleArrayList2 emptyList = new DoubleArrayList2(new double[0], 0);
        EMPTY = emptyList;
        // Set after construction, so any mutator called on EMPTY then fails in checkMutable.
        emptyList.mutable = false;
    }

    /**
     * The array is used as given, with no copy. Slots at size and above are spare capacity.
     */
    public DoubleArrayList2(double[] values, int size) {
        this.values = values;
        this.size = size;
    }

    // Throws when the index lies outside the list.
    public final void checkIndex(int i) {
        // Valid indexes run from 0 to size - 1. For size 3, index 3 fails.
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder message = HashUtil.formatIndexError(i, "Index:", ", Size:");
        DispatchingHandler.throwIndexError(this.size, message);
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        int i2;
        double doubleValue = ((Double) obj).doubleValue();
        checkMutable();
        // Insertion also accepts i == size, which appends. For size 3, indexes 0 to 3 are
        // accepted.
        if (i < 0 || i > (i2 = this.size)) {
            StringBuilder message = HashUtil.formatIndexError(i, "Index:", ", Size:");
            DispatchingHandler.throwIndexError(this.size, message);
        } else {
            double[] array = this.values;
            if (i2 < array.length) {
                // With room left, the tail moves right by one in place. For example, inserting at
                // 1 into [a,b,c] moves b and c to slots 2 and 3.
                System.arraycopy(array, i, array, i + 1, i2 - i);
            } else {
                // When the array is full, the head and the tail are copied separately into a
                // larger array, which leaves slot i open.
                double[] grown = new double[ClassMapper.growCapacity(i2, 3, 2, 1)];
                System.arraycopy(array, 0, grown, 0, i);
                System.arraycopy(this.values, i, grown, i + 1, this.size - i);
                this.values = grown;
            }
            this.values[i] = doubleValue;
            this.size++;
            this.modCount++;
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkMutable();
        Charset charset = StandardCharsets.UTF_8;
        collection.getClass();
        if (!(collection instanceof DoubleArrayList2)) {
            // Other collection types fall back to the superclass, which adds element by element.
            return super.addAll(collection);
        }
        DoubleArrayList2 other = (DoubleArrayList2) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Checks that the combined size fits in an int before any array is allocated.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] array = this.values;
        if (i3 > array.length) {
            // Grows to exactly the combined size with no spare room, unlike the single-element
            // adds.
            array = Arrays.copyOf(array, i3);
            this.values = array;
        }
        System.arraycopy(other.values, 0, array, this.size, other.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void addDouble(double d) {
        checkMutable();
        int i = this.size;
        double[] array = this.values;
        // Grows only when every slot is in use.
        if (i == array.length) {
            double[] grown = new double[ClassMapper.growCapacity(i, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            this.values = grown;
            array = grown;
        }
        int i2 = this.size;
        this.size = i2 + 1;
        array[i2] = d;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The new capacity must hold every current element. Arrays.copyOf pads the extra slots
        // with zeros and the size stays the same.
        if (i >= this.size) {
            return new DoubleArrayList2(Arrays.copyOf(this.values, i), this.size);
        }
        ActionDispatcher.throwIllegalArgument();
        return null;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.values[i]);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            // Numeric == never finds NaN and treats 0.0 and -0.0 as equal, unlike equals, which
            // compares bits.
            if (this.values[i3] == doubleValue) {
                return i3;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        double d;
        checkMutable();
        checkIndex(i);
        double[] array = this.values;
        d = array[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(array, i + 1, array, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        checkMutable();
        // toIndex < fromIndex throws and leaves the list unchanged; no other bounds are checked
        // here.
        if (i2 < i) {
            Logger2.indexError("toIndex < fromIndex");
            return;
        }
        double[] array = this.values;
        // Shifts the tail left over the removed span. For size 5, removing [1,3) moves slots 3 and
        // 4 to slots 1 and 2, and size becomes 3.
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override // java.util.AbstractCollection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList2)) {
            // Other list types are compared element by element by the superclass.
            return super.equals(obj);
        }
        DoubleArrayList2 other = (DoubleArrayList2) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherValues = other.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and makes 0.0 unequal to -0.0.
            if (Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        int i2 = 0;
        while (i2 < this.size) {
            long doubleToLongBits = Double.doubleToLongBits(this.values[i2]);
            i2++;
            // Folds in each element's bit-pattern hash with a multiplier of 31, starting from 1,
            // so an empty list hashes to 1.
            i = (i * 31) + Internal.hashLong(doubleToLongBits);
        }
        return i;
    }

    @Override
    public final Object set(int i, Object obj) {
        double d;
        double doubleValue = ((Double) obj).doubleValue();
        checkMutable();
        checkIndex(i);
        double[] array = this.values;
        d = array[i];
        array[i] = doubleValue;
        // Returns the value that was replaced. modCount is left alone because the size does not
        // change.
        return Double.valueOf(d);
    }
}
