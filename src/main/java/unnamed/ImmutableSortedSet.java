/*
 * Presents a given list as a read-only set, taking its iteration and size straight from that list.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Stands for Guava's internal RegularImmutableSortedSet: distinct elements in comparator order. */
public final class ImmutableSortedSet extends AbstractSet {
    /**
     * Order and uniqueness come entirely from this list, because nothing here sorts the elements
     * or removes duplicates.
     */
    public final List elements;
    public final Comparator comparator;

    public ImmutableSortedSet(List elements, Comparator comparator) {
        this.elements = elements;
        this.comparator = comparator;
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
