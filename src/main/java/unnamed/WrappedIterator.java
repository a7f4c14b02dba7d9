/*
 * Iterates a wrapped multimap value collection and watches that the collection's delegate is still
 * the one the iteration started on. Every hasNext and next first lets the collection refresh its
 * delegate, then throws ConcurrentModificationException if the reference changed. A removal goes
 * through the delegate iterator, lowers the owner's count when the owner is a SerializableHolder,
 * and then calls removeFromMap.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/**
 * Stands for guava's multimap WrappedCollection.WrappedIterator: iterates a view's delegate and
 * fails once the view's delegate was replaced; a removal keeps the owner's count and map in step.
 */
public class WrappedIterator implements Iterator {
    public final WrappedCollection collection;
    public final Iterator delegateIterator;
    /**
     * The delegate is compared by reference, so a replaced delegate with equal contents still
     * fails.
     */
    public final Collection originalDelegate;

    public WrappedIterator(WrappedCollection collection) {
        this(collection, iteratorOf(collection.delegate));
    }

    /**
     * kind is ignored, so this builds the same iterator as the one-argument constructor.
     */
    public WrappedIterator(WrappedCollection collection, byte kind) {
        this(collection, iteratorOf(collection.delegate));
    }

    public WrappedIterator(WrappedCollection collection, Iterator delegateIterator) {
        this.collection = collection;
        this.originalDelegate = collection.delegate;
        this.delegateIterator = delegateIterator;
    }

    private static Iterator iteratorOf(Collection delegate) {
        return delegate instanceof List ? ((List) delegate).listIterator() : delegate.iterator();
    }

    public final void checkForComodification() {
        collection.refreshDelegate();
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        delegateIterator.remove();
        if (collection.owner instanceof SerializableHolder) {
            ((SerializableHolder) collection.owner).retryCount--;
        }
        collection.removeFromMap();
    }
}
