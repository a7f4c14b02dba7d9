package unnamed;

import java.util.AbstractList;

/** Stands for Guava's RegularImmutableMap.KeysOrValuesAsList: every second item of the keys-and-values array, from offset 0 (keys) or 1 (values). */
public final class ArrayValueList extends AbstractList {
    public final Object[] alternating;
    public final int offset;
    public final int size;

    public ArrayValueList(Object[] alternating, int offset, int size) {
        this.alternating = alternating;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return alternating[2 * index + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
