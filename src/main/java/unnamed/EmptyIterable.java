/*
 * Iterable whose each iterator() call returns EmptyIteratorHolder's one shared iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public Iterator iterator() {
        return EmptyIteratorHolder.ITERATOR;
    }
}
