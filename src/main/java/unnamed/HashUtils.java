package unnamed;

/** The hash step of the data-class copies: (value + hash) * factor, one field at a time. */
public final class HashUtils {
    private HashUtils() {}

    public static int combine(int value, int hash, int factor) {
        return (value + hash) * factor;
    }
}
