package unnamed;

/** Stands for Guava's Preconditions (Guava is not in the main build) as the copies call them, message first. */
public final class Checks {
    private Checks() {}

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
