package unnamed;

/** Shared arithmetic and message helpers of the hashCode, interpolation and error paths. */
public final class HashUtil {
    private HashUtil() {}

    /** (acc + value) * multiplier: one step of a 31-chained hash. */
    public static int mixHash(int value, int acc, int multiplier) { return (acc + value) * multiplier; }
    public static int combine(int value, int acc, int multiplier) { return (acc + value) * multiplier; }
    public static int combineInt(int value, int acc, int multiplier) { return (acc + value) * multiplier; }
    /** (acc + s.hashCode()) * multiplier. */
    public static int combine(int acc, int multiplier, String s) { return (acc + s.hashCode()) * multiplier; }

    /** start + (end - start) * fraction, written (end - start) * fraction + base. */
    public static float lerp(float end, float start, float fraction, float base) { return (end - start) * fraction + base; }
    public static float mix(float end, float start, float fraction, float base) { return (end - start) * fraction + base; }

    public static String concat(int value, String prefix) { return prefix + value; }
    public static String withNumber(int value, String prefix) { return prefix + value; }
    public static String withInt(int value, String prefix) { return prefix + value; }
    public static String indexedName(int value, String prefix) { return prefix + value; }
    public static String join(String prefix, Object rest) { return prefix + rest; }

    /** A builder holding first + value + second, for the caller to finish. */
    public static StringBuilder startMessage(int value, String first, String second) {
        return new StringBuilder(first).append(value).append(second);
    }
    public static StringBuilder indexPrefix(int value, String first, String second) { return startMessage(value, first, second); }
    public static StringBuilder formatIndexError(int value, String first, String second) { return startMessage(value, first, second); }
}
