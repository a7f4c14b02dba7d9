/*
 * Map.Entry view of one key in a CompactHashMap that caches the slot where the key was found. Each
 * read or write first defers to the map's delegate map when there is one. Otherwise it revalidates
 * the cached slot through findIndex and then reads or writes the values array at that slot.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapEntryView2 extends AbstractEntry {
    public int index;
    public final CompactHashMap map;
    public final Object key;

    public MapEntryView2(CompactHashMap compactHashMap, int i) {
        super((byte) 0, false);
        this.map = compactHashMap;
        this.key = compactHashMap.keys[i];
        this.index = i;
    }

    // Re-resolves the cached index when the entry at that slot no longer holds this key.
    public final void findIndex() {
        int i = this.index;
        // A slot of -1 or one past the current size is stale, as is a slot that now holds a
        // different key; Objects.equals lets null keys match.
        if (i != -1 && i < this.map.size()) {
            Object obj = this.key;
            Object obj2 = this.map.keys[this.index];
            if (Objects.equals(obj, obj2)) {
                return;
            }
        }
        // indexOf can give -1 once the key has been removed, and getValue then returns null.
        this.index = this.map.indexOf(this.key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map delegateMap = this.map.delegateMap();
        if (delegateMap != null) {
            return delegateMap.get(this.key);
        }
        findIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return this.map.values[i];
    }

    @Override
    public final Object setValue(Object obj) {
        Map delegateMap = this.map.delegateMap();
        if (delegateMap != null) {
            return delegateMap.put(this.key, obj);
        }
        findIndex();
        int i = this.index;
        // For a removed key, the pair is put back into the map and null is returned as the old
        // value.
        if (i == -1) {
            this.map.put(this.key, obj);
            return null;
        }
        Object[] objArr = this.map.values;
        Object[] objArr2 = this.map.values;
        int i2 = this.index;
        Object obj2 = objArr2[i2];
        objArr[i2] = obj;
        return obj2;
    }
}
