package unnamed;

/** Stands for the array-backed collection that MapEntryView shows in mode 0: its items and how many are in use. */
public final class ArrayPool {
    public Object[] items = new Object[0];
    public int count;
}
