package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbetro.probasilive.network.TokenStore;

/**
 * The signed-in user as the voice room keeps it: the legacy profile's id, name and picture
 * (written by the profile callbacks) and the active decorations (written by DecorationManager:
 * "active_frame", "active_vehicle", ...), in one preferences file.
 */
public final class PrefsHolder {
    private static PrefsHolder instance;

    public final SharedPreferences prefs;
    private final TokenStore tokens;

    private PrefsHolder(Context app) {
        prefs = app.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        tokens = TokenStore.get(app);
    }

    public static synchronized PrefsHolder getInstance(Context context) {
        if (instance == null) instance = new PrefsHolder(context.getApplicationContext());
        return instance;
    }

    /** The legacy profile's id; until the profile has come, the signed-in account's id. */
    public String getUserId() {
        return prefs.getString("user_id", tokens.userPublicId());
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public String getUserImage() {
        return prefs.getString("user_image", "");
    }

    /** The user's level, "0" until a profile has given one. */
    public String getLevel() {
        return prefs.getString("user_level", "0");
    }

    /** Stores a session flag of the user under key (DispatchRunnable4 kind 0 clears one with FALSE). */
    public void setSessionFlag(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The frame the user has on, "" with none. */
    public String getUserFrame() {
        return prefs.getString("active_frame", "");
    }
}
