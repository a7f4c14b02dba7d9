/*
 * Immutable one-element list whose only entry is the key/value pair stored in the first two slots
 * of the source table.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase {
    public final MapSource source;

    public EntryListView(MapSource source) {
        super((byte) 0);
        this.source = source;
    }

    @Override
    public Object get(int n) {
        // Only index 0 passes; every other index throws IndexOutOfBoundsException.
        Objects.checkIndex(n, 1);
        // Pairs sit side by side, so index 0 reads table[0] as the key and table[1] as the value.
        int i = n + n;
        Object[] objectArray = (Object[]) this.source.table;
        // A null key or value throws NullPointerException here instead of producing an entry.
        Map.Entry<Object, Object> simpleImmutableEntry = new AbstractMap.SimpleImmutableEntry<Object, Object>(Objects.requireNonNull(objectArray[i]), Objects.requireNonNull(objectArray[i + 1]));
        return simpleImmutableEntry;
    }

    @Override
    public int size() {
        return 1;
    }
}
