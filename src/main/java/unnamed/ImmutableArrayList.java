package unnamed;

import java.util.Collections;
import java.util.RandomAccess;

public abstract class ImmutableArrayList extends ProtoAbstractList implements RandomAccess {
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(Collections.emptyList(), 0);

    /** The list over the first length elements, which the caller hands over and no longer changes. */
    public static ImmutableArrayList wrapArray(int length, Object[] elements) {
        return length == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(elements, length);
    }
}
