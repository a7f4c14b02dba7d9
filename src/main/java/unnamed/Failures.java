package unnamed;

/** The library copies' shared throw helpers. */
public final class Failures {
    private Failures() {
    }

    /** Throws an IllegalArgumentException whose message is the three parts joined. */
    public static void failArgument(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
