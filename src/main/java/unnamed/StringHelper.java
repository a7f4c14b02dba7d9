package unnamed;

/** String building shorthands. */
public final class StringHelper {
    private StringHelper() {}

    /** A builder holding first, then second. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
