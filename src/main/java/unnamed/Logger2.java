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

    /** Throws an index error with the message. */
    public static void indexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
