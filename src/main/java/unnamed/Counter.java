package unnamed;

/** Stands for the array-backed collection that MapEntryView shows in mode 3: its entries and how many are in use. */
public final class Counter {
    public Object[] entries = new Object[0];
    public int total;
}
