package unnamed;

// Stands in for Play services' internals: the text helpers of the library copies.
public final class StringUtil {
    // The prefix followed by the number: concat(3, "size: ") gives "size: 3".
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
