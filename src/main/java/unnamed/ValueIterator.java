package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** Stands for the entry iterator of ArrayMap2's entry set: its entries in use, in order. */
public final class ValueIterator implements Iterator {
    public final Iterator entries;

    public ValueIterator(ArrayMap2 map) {
        this.entries = map.rest == null ? Arrays.asList().iterator() : Arrays.asList(map.rest).subList(0, map.siz).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
