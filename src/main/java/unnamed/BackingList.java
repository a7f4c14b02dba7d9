/*
 * Forwards every list operation to one ArrayList. add and remove bump modCount so AbstractList's
 * iterators fail fast. addEntry appends through add, and getSnapshot gives a read-only view of the
 * same elements.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

// Stands for protobuf-lite's LazyStringArrayList: a growable list of strings (and the raw entries they were read from), viewed read-only through ReadOnlyStringList.
public class BackingList extends AbstractList implements ItemList, RandomAccess {
    /**
     * The store behind every operation; it is never replaced, so a view from getSnapshot keeps
     * following later changes.
     */
    public final ArrayList elements;

    public BackingList(int capacity) {
        this.elements = new ArrayList(capacity);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /**
     * Replacing an element is not a structural change, so modCount stays as it is and open
     * iterators stay valid.
     */
    @Override
    public Object set(int index, Object value) {
        return elements.set(index, value);
    }

    @Override
    public void add(int index, Object value) {
        elements.add(index, value);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return elements.remove(index);
    }

    @Override
    public List getSnapshot() {
        return Collections.unmodifiableList(elements);
    }

    @Override
    public ItemList copyList() {
        return new ReadOnlyStringList(this);
    }

    @Override
    public Object getItemAt(int index) {
        return elements.get(index);
    }

    /**
     * Appends through AbstractList.add, which calls add(size(), entry) and so bumps modCount too.
     */
    @Override
    public void addEntry(ItemEntry entry) {
        add(entry);
    }
}
