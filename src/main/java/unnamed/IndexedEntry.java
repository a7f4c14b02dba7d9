package unnamed;

// Stands in for kotlin's map builder internals: the entry at one slot of the store.
import java.util.Map;

public final class IndexedEntry implements Map.Entry {
    public final IndexedStore store;
    public final int index;

    public IndexedEntry(IndexedStore store, int index) {
        this.store = store;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return this.store.keys[this.index];
    }

    @Override
    public Object getValue() {
        return this.store.values[this.index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.store.values[this.index];
        this.store.values[this.index] = value;
        return old;
    }
}
