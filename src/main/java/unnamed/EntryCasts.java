package unnamed;

// Stands for protobuf's SmallSortedMap entry cast: an array slot taken as its sorted entry (a ClassCastException otherwise).
public final class EntryCasts {
    private EntryCasts() {}

    public static ComparableEntry cast(Object element) {
        return (ComparableEntry) element;
    }
}
