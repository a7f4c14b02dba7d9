/*
 * Holds the spliterator flags for an immutable sorted set and makes an empty set over a given
 * comparator.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Spliterator;

/** Stands for Guava's ImmutableSortedSet statics that its builder reads. */
public final class SortedSetBase {
    /**
     * The four flags are combined by bitwise OR into one mask: immutable, no nulls, ordered and
     * sorted.
     */
    public static final int CHARACTERISTICS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.SORTED;

    public static ImmutableSortedSet emptySet(Comparator comparator) {
        return new ImmutableSortedSet(Collections.emptyList(), comparator);
    }
}
