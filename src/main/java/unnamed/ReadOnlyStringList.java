/*
 * Read-only list over a BackingList. Reads, size and iteration pass through to it; adding is
 * refused and copying returns the same object.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements ItemList, RandomAccess {

    public final BackingList backing;

    public ReadOnlyStringList(BackingList backing) {
        this.backing = backing;
    }

    @Override
    public final List getSnapshot() {
        // An unmodifiable view, so later changes to the backing elements still show through it.
        return Collections.unmodifiableList(this.backing.elements);
    }

    @Override
    public final ItemList copyList() {
        // Returns itself, since a list that cannot change needs no copy.
        return this;
    }

    @Override
    public final void addEntry(ItemEntry value) {
        // Always throws; this list cannot be added to.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getItemAt(int i) {
        return this.backing.elements.get(i);
    }

    @Override
    public final Object get(int i) {
        // Cast to String, so a non-string element fails here with ClassCastException.
        return (String) this.backing.get(i);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final Iterator iterator() {
        TypedIterator iterator = new TypedIterator((byte) 1);
        iterator.iterator = this.backing.iterator();
        return iterator;
    }

    @Override
    public final ListIterator listIterator(int i) {
        StringListIterator listIterator = new StringListIterator((byte) 1);
        listIterator.delegate = this.backing.listIterator(i);
        return listIterator;
    }
}
