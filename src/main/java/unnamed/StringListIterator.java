/*
 * List iterator over a delegate ListIterator that casts every element it yields to String and
 * rejects every change. Both branches of each switch on mode do the same thing, so mode does not
 * alter behavior. Navigation and index calls pass straight to the delegate.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator that returns elements as strings.
 */
public final class StringListIterator implements ListIterator {
    /**
     * Must be assigned before any navigation call, since the constructor does not set it.
     */
    public ListIterator delegate;
    public final byte mode;

    public StringListIterator(byte b) {
        this.mode = b;
    }

    /**
     * The argument is cast to String first, so a non-String throws ClassCastException rather than
     * UnsupportedOperationException.
     */
    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    /**
     * A non-String element from the delegate raises ClassCastException here.
     */
    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    /**
     * Indices are the delegate's, unchanged.
     */
    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    /**
     * Same cast as next, walking backward.
     */
    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.mode) {
            case 0:
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    /**
     * Removal is never supported.
     */
    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * As with add, a non-String argument fails on the cast before the unsupported-operation
     * exception.
     */
    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }
}
