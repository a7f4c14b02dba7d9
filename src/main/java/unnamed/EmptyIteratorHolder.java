package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stands for protobuf's SmallSortedMap.EmptySet: one shared iterator over nothing and the iterable that hands it out.
public final class EmptyIteratorHolder {
    public static final Iterator ITERATOR = new Iterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };
    public static final Iterable ITERABLE = new EmptyIterable();

    private EmptyIteratorHolder() {}
}
