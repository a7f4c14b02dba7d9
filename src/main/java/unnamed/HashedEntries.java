package unnamed;

// Stands in for androidx.collection's internals: int keys in ascending order beside their values.
public class HashedEntries {
    public int[] keys;
    public Object[] values;
    public int firstAvailableIndex;
}
