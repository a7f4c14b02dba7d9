package unnamed;

import java.util.Iterator;

/** Stands for the iterator of kotlin's DropSequence: skips the sequence's first count elements, then yields the rest. */
public final class DropIterator implements Iterator {
    public final Iterator iterator;
    public int left;

    public DropIterator(CountedSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = sequence.count;
    }

    private void drop() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        drop();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        drop();
        return iterator.next();
    }
}
