package unnamed;

/** Stands for Guava's RegularImmutableList: an immutable list over the first size elements of an array. */
public final class ArrayBackedList extends ImmutableArrayList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);
    public final Object[] array;
    public final int size;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
