package unnamed;

import java.io.Serializable;

/**
 * Defines a {@code readResolve} method, so that serialization results in an
 * efficient form.
 */
public final class SerializedImmutableArray implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public SerializedImmutableArray(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        // reading the static field initialises the list class first
        ReadOnlyListIterator emptyIterator = ImmutableArrayList.EMPTY_ITERATOR;
        Object[] elements = this.elements;
        if (elements.length == 0) {
            return ArrayBackedList.EMPTY;
        }
        Object[] copy = elements.clone();
        ArrayChecks.checkElementsNotNull(copy.length, copy);
        return ImmutableArrayList.wrapArray(copy.length, copy);
    }
}
