/*
 * A list iterator whose cursor is an index between elements: next reads at the index and then
 * moves it up, previous moves it down and then reads. Every change to the list is refused. The
 * list and the starting index are taken as given, with no range check.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Stands for Guava's UnmodifiableListIterator over an immutable list: walks it by index and changes nothing. */
public final class ReadOnlyListIterator implements ListIterator {
    public final List list;
    public int position;

    public ReadOnlyListIterator(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        // Checks the list's size on each call, so a list that changes size changes the answer.
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: from position 0, the first next returns element 0 and leaves position at
        // 1.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: at position 3 in a three-element list, previous returns element 2 and
        // leaves position at 2.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        // At the start this is -1, as ListIterator requires.
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
