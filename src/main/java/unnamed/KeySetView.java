package unnamed;

import java.util.Iterator;

/** Stands for Guava's RegularImmutableMap.KeySet: the map's keys, over the list of them. */
public final class KeySetView extends ImmutableSetBase {
    public final ArrayBackedMap map;
    public final ArrayValueList keys;

    public KeySetView(ArrayBackedMap map, ArrayValueList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public boolean contains(Object o) {
        return map.get(o) != null;
    }

    @Override
    public int size() {
        return keys.size();
    }
}
