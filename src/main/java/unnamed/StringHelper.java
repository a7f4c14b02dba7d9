package unnamed;

/** String building shorthands. */
public final class StringHelper {
    private StringHelper() {}

    /** A builder holding first, then second. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends the value, then the suffix, and gives the whole text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /** The three parts in order, as one string. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
