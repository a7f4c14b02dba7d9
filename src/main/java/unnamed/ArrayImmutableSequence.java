package unnamed;

// Stands in for Guava's collection internals: an immutable list over the first size slots of an array.
import java.util.AbstractList;

public final class ArrayImmutableSequence extends AbstractList {
    public static final ArrayImmutableSequence EMPTY = new ArrayImmutableSequence(new Object[0], 0);
    public final Object[] items;
    public final int size;

    public ArrayImmutableSequence(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.items[index];
    }

    @Override
    public int size() {
        return this.size;
    }
}
