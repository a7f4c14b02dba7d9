package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stands for Guava's ImmutableList.asImmutableList: the first n elements of an array as a fixed list. */
public final class FixedList {
    public static List fromArray(int n, Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements).subList(0, n));
    }
}
