package unnamed;

/** Stands for Guava's Preconditions (Guava is not in the main build) as the copies call them, message first. */
public final class Checks {
    private Checks() {}

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Guava's CollectPreconditions.checkNonnegative: a count below 0 is refused, by its name. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
