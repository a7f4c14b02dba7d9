package unnamed;

/** Stands for a library's sorted int-keyed table: ascending keys and their values at the same index. */
public final class SortedIntTable {
    public int[] keys;
    public Object[] values;
}
