/*
 * Wraps one long value with value-based equals, hashCode and toString, so two hints holding the
 * same value are equal and hash alike.
 */
package unnamed;

public final class StreamUseHint {
    /**
     * Compares two raw long values directly, without creating wrapper objects.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public final long value;

    public StreamUseHint(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamUseHint) {
            return value == ((StreamUseHint) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        long hint = value;
        return "StreamUseHint(value=" + hint + ")";
    }
}
