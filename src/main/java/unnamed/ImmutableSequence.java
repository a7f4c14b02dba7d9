package unnamed;

// Stands in for Guava's collection internals: builds immutable lists.
public final class ImmutableSequence {
    public static int flags;

    public static ArrayImmutableSequence fromArray(int count, Object[] items) {
        return count == 0 ? ArrayImmutableSequence.EMPTY : new ArrayImmutableSequence(items, count);
    }
}
