package unnamed;

/** The hash step of the data-class copies: (value + hash) * factor, one field at a time. */
public final class HashUtils {
    private HashUtils() {}

    public static int combine(int value, int hash, int factor) {
        return (value + hash) * factor;
    }

    /** Guava's smeared hash of the hash tables: spreads the object's hashCode over the low bits. */
    public static int smearedHash(Object o) {
        return 0x1b873593 * Integer.rotateLeft((o == null ? 0 : o.hashCode()) * 0xcc9e2d51, 15);
    }
}
