package unnamed;

// Stands in for kotlinx.coroutines' flow internals: the mark of a value not yet seen.
public final class EmptyMarker {
    public static final Object VALUE = new Object();
}
