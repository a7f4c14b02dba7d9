/*
 * Read-only ListIterator over an ElementList that moves a cursor in both directions and fetches
 * each element with list.get; add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ElementListIterator extends AbstractElementIterator implements ListIterator {
    /**
     * The list length is captured at construction, so hasNext bounds the cursor by that length
     * even if the list later changes.
     */
    public final int size;
    public final ElementList list;
    public int cursor;

    public ElementListIterator(ElementList list, int index) {
        super((byte)6);
        int size = list.size();
        // index may equal size, which puts the cursor past the last element; e.g. with size 3 and
        // index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            Logger2.indexError(IndexChecks.formatIndexMessage(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(cursor++);
        }
        // When no element is left, ConfigErrorLogger.noSuchElement is called, and null is returned
        // if that call returns.
        ConfigErrorLogger.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--cursor);
        }
        ConfigErrorLogger.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
