package unnamed;

import android.util.Log;

/** Error logging helpers. */
public final class Logger2 {
    private Logger2() {}

    /** Fails on a bad index range (FloatArrayList.removeRange). */
    public static void logError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Logs an error with its cause. */
    public static void logError(String message, Throwable t) {
        Log.e("Logger2", message, t);
    }

    /** Fails on a state the caller can't go on from (the ConcatAdapter copy's lookups): the message and the value it names. */
    public static void logError(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void logError(String message, Object value, String more, Object other) {
        throw new IllegalStateException(message + value + more + other);
    }

    /** Throws an index error with the message. */
    public static void indexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
