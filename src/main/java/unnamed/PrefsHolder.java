package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The signed-in user as the voice room reads it: the id from the token store, the name, picture
 * and frame from the cached profile, and the room's own preferences ("active_vehicle", ...).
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

    public String getUserId() {
        return tokens.userPublicId();
    }

    public String getUserName() {
        ApiModels.MeResponse me = UserRepository.cached();
        return me != null && me.profile != null && me.profile.name != null ? me.profile.name : "";
    }

    public String getUserImage() {
        ApiModels.MeResponse me = UserRepository.cached();
        return me != null && me.profile != null && me.profile.avatarUrl != null ? me.profile.avatarUrl : "";
    }

    /** The equipped frame's image, or "" with none. */
    public String getUserFrame() {
        ApiModels.MeResponse me = UserRepository.cached();
        ApiModels.Decoration frame = me != null && me.decorations != null ? me.decorations.frame : null;
        return frame != null && frame.imageUrl != null ? frame.imageUrl : "";
    }
}
