package unnamed;

// Stands for kotlinx-coroutines' error(...) calls: a state the code never expects to reach.
public final class StateErrors {
    private StateErrors() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
