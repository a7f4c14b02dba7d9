package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** Stands for guava's multimap RandomAccessWrappedList: a WrappedCollection view that keeps the RandomAccess marker (SerializableHolder owner). */
public final class WrappedRandomAccessList extends WrappedCollection implements RandomAccess {
    public WrappedRandomAccessList(SerializableHolder owner, Object key, List delegate, WrappedCollection parent) {
        super(owner, key, delegate, parent);
    }
}
