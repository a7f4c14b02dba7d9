/*
 * Static helpers for object arrays: one nulls out a half-open index range, the other renders a
 * slice of an array as a bracketed, comma-separated string.
 */
package unnamed;

public abstract class ArrayUtils {

    public static void clearRange(final Object[] array, int from, final int to) {
        // Clears indices from `from` (inclusive) to `to` (exclusive), advancing `from` in place.
        // Nothing happens when `from` is greater than or equal to `to`.
        for (; from < to; array[from++] = null) {
        }
    }

    public static String arrayToString(final Object[] array, final int offset, final int length, final ListBase owner) {
        // The capacity estimate is three characters per element plus the two brackets; for
        // example, length 4 reserves 14.
        StringBuilder stringBuilder = new StringBuilder(length * 3 + 2);
        stringBuilder.append('[');
        for (int i = 0; i < length; ++i) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object o = array[offset + i];
            // The identity check against `owner` prints a placeholder instead of calling the
            // owner's own `toString` when the collection contains itself.
            if (o == owner) {
                stringBuilder.append("(this Collection)");
            } else {
                stringBuilder.append(o);
            }
        }
        return stringBuilder.append(']').toString();
    }
}
