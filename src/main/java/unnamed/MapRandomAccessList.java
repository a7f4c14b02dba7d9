package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** Stands for guava's multimap RandomAccessWrappedList: a WrappedCollection view that keeps the RandomAccess marker (MapHolder owner). */
public final class MapRandomAccessList extends WrappedCollection implements RandomAccess {
    public MapRandomAccessList(MapHolder owner, Object key, List delegate, WrappedCollection parent) {
        super(owner, key, delegate, parent);
    }
}
