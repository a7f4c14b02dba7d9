package unnamed;

/** Stands for Guava's RegularImmutableMap: its entries as one array of keys and values in turn. */
public final class ArrayBackedMap extends ImmutableMapBase {
    private static final long serialVersionUID = 0L;
    public final transient Object[] entries;
    public final transient int entryCount;

    public ArrayBackedMap(Object[] entries, int entryCount) {
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; key != null && i < entryCount; i++) {
            if (key.equals(entries[2 * i])) {
                return entries[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return entryCount;
    }
}
