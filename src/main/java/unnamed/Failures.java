package unnamed;

/** The library copies' shared throw helpers. */
public final class Failures {
    private Failures() {
    }

    /** Throws an IllegalArgumentException whose message is the three parts joined. */
    public static void failArgument(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IllegalStateException whose message is the three parts joined. */
    public static void failState(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
