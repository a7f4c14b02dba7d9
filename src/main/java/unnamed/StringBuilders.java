package unnamed;

/** Starts a message builder from three parts, for the caller to finish. */
public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
