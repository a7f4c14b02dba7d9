package unnamed;

/** Stands for firebase-sessions' time provider: the current wall-clock time in milliseconds. */
public final class TimeSource {
    private TimeSource() {}

    public static Long now() {
        return System.currentTimeMillis();
    }
}
