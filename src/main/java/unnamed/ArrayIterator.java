package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stands for kotlin's UIntArray iterator: walks the int array, boxing each element as a UIntBox (kind 3). */
public final class ArrayIterator implements Iterator {
    public final int[] array;
    public int index;

    public ArrayIterator(int[] array, byte kind) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return new UIntBox(array[index++]);
    }
}
