/*
 * Stores an auth Status in a private SharedPreferences file and clears that same file. saveStatus
 * writes the code, the message and a wall-clock timestamp, and clearStatus passes the file to
 * StatusPrefs.clear, so both methods must use the same preferences name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

public final class AuthStatusStore {
    public static final AuthStatusStore INSTANCE = new AuthStatusStore();
    public final StatusPrefs authStore = StatusPrefs.INSTANCE;

    public static void saveStatus(Context context, Status status) {
        SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE).edit();
        edit.putInt("statusCode", status.getStatusCode());
        edit.putString("statusMessage", status.getStatusMessage());
        edit.putLong("timestamp", System.currentTimeMillis());
        // commit() writes synchronously and returns only when the write finishes, unlike apply().
        edit.commit();
    }

    public final void clearStatus(androidx.fragment.app.FragmentActivity context) {
        // getClass() only forces a null check on authStore before the static call.
        this.authStore.getClass();
        StatusPrefs.clear(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE));
    }

    /**
     * Creates the shared AuthSingleton on first construction; later constructions keep the
     * existing instance.
     */
    public AuthStatusStore() {
        if (AuthSingleton.instance == null) {
            AuthSingleton.instance = new AuthSingleton((byte) 12);
        }
    }
}
