package unnamed;

import android.util.Log;

/** Small reporting helpers. */
public final class FocusHelper {
    private FocusHelper() {}

    /** Logs a warning. */
    public static void warn(String message) {
        Log.w("FocusHelper", message);
    }
}
