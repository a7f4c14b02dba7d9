package unnamed;

/** String building the callers chain on. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {}

    /** prefix, then value, then suffix: wrap(2, "level ", "; ") holds "level 2; ". */
    public static StringBuilder wrap(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends the four parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }
}
