package unnamed;

import android.content.SharedPreferences;

/** Stands for firebase-auth's internal process-death store: clears the saved sign-in status. */
public final class StatusPrefs {
    public static final StatusPrefs INSTANCE = new StatusPrefs();

    /** Removes what AuthStatusStore.saveStatus wrote. */
    public static void clear(SharedPreferences prefs) {
        prefs.edit().remove("statusCode").remove("statusMessage").remove("timestamp").commit();
    }
}
