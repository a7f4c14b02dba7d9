/*
 * A list iterator over a wrapped list that first checks for outside changes on every call, then
 * forwards to the underlying list's iterator. add also tells the owning collection when it stops
 * being empty.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/** Stands for guava's WrappedList.WrappedListIterator for views owned by a MapHolder, which keeps no count. */
public final class SetListIterator extends WrappedIterator implements ListIterator {
    public SetListIterator(WrappedCollection collection) {
        super(collection);
    }

    public SetListIterator(WrappedCollection collection, int index) {
        // The underlying iterator starts at index, so the first next() returns that element.
        super(collection, ((List) collection.delegate).listIterator(index));
    }

    private ListIterator delegate() {
        // The check comes before the delegate is touched, so a stale iterator fails without moving
        // or changing anything.
        checkForComodification();
        return (ListIterator) delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return delegate().hasPrevious();
    }

    @Override
    public Object previous() {
        return delegate().previous();
    }

    @Override
    public int nextIndex() {
        return delegate().nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate().previousIndex();
    }

    @Override
    public void set(Object element) {
        delegate().set(element);
    }

    @Override
    public void add(Object element) {
        // Emptiness has to be read before the add; afterwards the collection is never empty, so
        // addToMap runs only when this add puts the first element in.
        boolean wasEmpty = collection.isEmpty();
        delegate().add(element);
        if (wasEmpty) {
            collection.addToMap();
        }
    }
}
