/*
 * Opens the private SharedPreferences file named com.google.firebase.messaging. It uses the
 * application context when one exists and falls back to the given context otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Stands for firebase-messaging's own preferences (private there). */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
