package unnamed;

// Stands in for kotlin's map builder internals: keys and values side by side; a negative presence marks a removed slot.
public class IndexedStore {
    public Object[] keys;
    public Object[] values;
    public int[] presence;
    public int size;
    public int modCount;
}
