package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** Stands for the iterator of MapEntryView's mode 0: an ArrayPool's items in use, in order. */
public final class ArrayPoolIterator implements Iterator {
    public final Iterator items;

    public ArrayPoolIterator(ArrayPool pool) {
        this.items = Arrays.asList(pool.items).subList(0, pool.count).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
