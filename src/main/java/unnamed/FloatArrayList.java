package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractMutableList implements MutableList, RandomAccess, ImmutableMarker {

    /* Shared empty instance */
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0);

    /**
     * Backing array.
     */
    public float[] elements;

    /**
     * Number of elements in use.
     */
    public int elementCount;

    /* The shared empty instance is immutable */
    static {
        // EMPTY is shared by every caller, so it is marked non-mutable as soon as the class loads.
        EMPTY.isMutable = false;
    }

    /**
     * Constructor.
     *
     * @param elements Backing array.
     * @param elementCount Quantity of active elements.
     */
    public FloatArrayList(float[] elements, int elementCount) {
        // The array is stored as given, not copied. elementCount must not exceed elements.length.
        this.elements = elements;
        this.elementCount = elementCount;
    }

    /**
     * Inserts an element at the specified index.
     * Shifts the element currently at that position (if any) and any subsequent
     * elements to the right (adds one to their indices).
     *
     * @param index index at which the specified element is to be inserted.
     * @param element0 element to be inserted.
     */
    @Override
    public void add(int index, Object element0) {
        // This unboxing cast runs before ensureMutable. A non-Float throws ClassCastException and
        // null throws NullPointerException.
        float element = (float) element0;
        ensureMutable();
        // Bounds check
        if (index < 0 || index > elementCount) {
            StringBuilder sb = new StringBuilder();
            sb.append("Index:");
            sb.append(index);
            sb.append(", Size:");
            DispatchingHandler.throwIndexError(elementCount, sb);
            return;
        }

        if (elementCount < elements.length) {
            // shifts to the right by one slot
            System.arraycopy(elements, index, elements, index + 1, elementCount - index);
        } else {
            // grows the backing array
            float[] newElements = new float[ClassMapper.growCapacity(elementCount, 3, 2, 1)];
            // These two copies fill the new array and leave a gap at index in a single pass.
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(elements, index, newElements, index + 1, elementCount - index);
            elements = newElements;
        }

        elements[index] = element;
        elementCount ++;
        modCount ++;

    }

    /**
     * Appends an element at the end of the array.
     * @param element The element to be added.
     */
    public void addFloat(float element) {
        ensureMutable();
        int size = elementCount;
        float[] elements = this.elements;
        // Grow the backing array when full.
        if (size == elements.length) {
            float[] newElements = new float[ClassMapper.growCapacity(size, 3, 2, 1)];
            System.arraycopy(elements, 0, newElements, 0, size);
            this.elements = elements = newElements;
        }
        elements[elementCount ++] = element;
    }

    /**
     * Appends all elements of the collection.
     * @param collection elements to add.
     * @return true if the list changed.
     */
    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        // null check
        collection.getClass();
        if (!(collection instanceof FloatArrayList))
            return super.addAll(collection);
        
        FloatArrayList extracted = (FloatArrayList) collection;
        if (extracted.elementCount == 0)
            return false;

        int originalElementCount = elementCount;
        int newElementCount = originalElementCount + extracted.elementCount;

        // The check must come before newElementCount is used, because that sum may already have
        // wrapped negative.
        if (Integer.MAX_VALUE - originalElementCount < extracted.elementCount)
            throw new OutOfMemoryError();
        
        float[] elements = this.elements;
        if (newElementCount > elements.length) {
            // The array grows to exactly the needed size, with no spare capacity.
            this.elements = elements = Arrays.copyOf(elements, newElementCount);
        }
        
        // Adding the list to itself works: [1, 2] becomes [1, 2, 1, 2]. The source count is still
        // the original one, since elementCount only changes on the next line.
        System.arraycopy(extracted.elements, 0, elements, elementCount, extracted.elementCount);
        elementCount = newElementCount;
        
        modCount++;
        return true;

    }

    /**
     * Returns a copy of this list whose backing array has the given capacity.
     * @param capacity array capacity.
     */
    @Override
    public GrowableList mutableCopyWithCapacity(int capacity) {
        if (capacity < elementCount) {
            ActionDispatcher.throwIllegalArgument();
            return null;
        }
        // The copy owns its own array and shares nothing with this list.
        return new FloatArrayList(Arrays.copyOf(elements, capacity), elementCount);
    }

    /**
     * Checks whether the element is in the list.
     * @param element element reference.
     * @return true if present.
     */
    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    /**
     * Checks that the index refers to an existing element.
     * @param index index to check.
     */
    public void checkIndex(int index) {
        if (index < 0 || index >= elementCount) {
            StringBuilder sb = new StringBuilder();
            sb.append("Index:");
            sb.append(index);
            sb.append(", Size:");
            DispatchingHandler.throwIndexError(elementCount, sb);
        }
    }

    /**
     * Compares element-wise with another FloatArrayList.
     */
    @Override
    public boolean equals(Object other) {
        // reference identity check
        if (this == other)
            return true;
        // other list types use the generic comparison
        if (!(other instanceof FloatArrayList))
            return super.equals(other);
        // Bit-pattern comparison makes NaN equal NaN but keeps 0.0f and -0.0f apart, which matches
        // hashCode.
        FloatArrayList otherList = (FloatArrayList) other;
        if (elementCount != otherList.elementCount)
            return false;
        float[] otherElements = otherList.elements;
        for (int idx = 0; idx < elementCount; ++idx) {
            // Compare bit patterns so NaN equals NaN.
            if (Float.floatToIntBits(elements[idx]) != Float.floatToIntBits(otherElements[idx]))
                return false;
        }

        return true;
    }

    /**
     * Returns the element at the index.
     * @param idx The desired index.
     * @return The boxed element.
     */
    @Override
    public Object get(int idx) {
        checkIndex(idx);
        return elements[idx];
    }

    /**
     * Hash code using the full set of array contents.
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int idx = 0; idx < elementCount; ++idx) {
            // floatToIntBits equals Float.hashCode, so this gives the same value as List.hashCode.
            // For [1.0f] that is 31 + 0x3F800000.
            int bits = Float.floatToIntBits(elements[idx]);
            hashCode = 31 * hashCode + bits;
        }

        return hashCode;
    }

    /**
     * Returns the index of the first matching element.
     * @param element element to find.
     * @return Its index, or -1 if absent.
     */
    @Override
    public int indexOf(Object element) {
        // only Float values can match
        if (!(element instanceof Float))
            return -1;
        // Unlike equals, the == test below never finds NaN, and it treats -0.0f as equal to 0.0f.
        float targetVal = (Float) element;
        int currentCount = elementCount;
        for (int idx = 0; idx < currentCount; ++idx) {
            // note: NaN never matches since == is used.
            if (elements[idx] == targetVal) {
                return idx;
            }
        }

        return -1;
    }

    /**
     * Removes the element at the specified index.
     * Shifts any subsequent elements to the left (subtracts one from their indices).
     * @param idx The index of the element to be removed.
     * @return Removed element.
     */
    @Override
    public Object remove(int idx) {
        ensureMutable();
        checkIndex(idx);
        float oldValue = elements[idx];
        // close the gap if the element was not the last one
        int shiftedLength = elementCount - idx - 1;
        if (shiftedLength > 0)
            System.arraycopy(elements, idx + 1, elements, idx, shiftedLength);
        
        elementCount --;
        modCount ++;

        return oldValue;
    }

    /**
     * Removes from this list all of the elements whose index is between <tt>fromIndex</tt>, inclusive,
     * and <tt>toIndex</tt>, exclusive. Shifts any succeeding elements to the left (reduces
     * their index). This call shortens the list by {@code toIndex - fromIndex} elements.
     *
     * @param fromIndex index of first element to remove.
     * @param toIndex index after last element to remove.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            Logger2.logError("toIndex < fromIndex");
            return;
        }
        
        float[] elements = this.elements;
        // Only toIndex < fromIndex is checked. For size 5, removing [1, 3) moves elements 3–4 to
        // 1–2 and the size becomes 3.
        System.arraycopy(elements, toIndex, elements, fromIndex, elementCount - toIndex);
        int shiftedCount = toIndex - fromIndex;
        elementCount -= shiftedCount;
        modCount ++;
    }

    /**
     * Replaces the element at index with the element
     * @param index index use.
     * @param element0 element to be inserted in the list.
     * @return The element previously in the position.
     */
    @Override
    public Object set(int index, Object element0) {
        float element = (float) element0;
        ensureMutable();
        checkIndex(index);
        float old = elements[index];
        // modCount is not bumped, because replacing a value is not a structural change.
        elements[index] = element;
        return old;
    }

    /**
     * @return The number of elements in the list.
     */
    @Override
    public int size() {
        return this.elementCount;
    }

    @Override
    public boolean add(Object num) {
        // A null argument throws NullPointerException when it is unboxed.
        addFloat((Float) num);
        return true;
    }

}
