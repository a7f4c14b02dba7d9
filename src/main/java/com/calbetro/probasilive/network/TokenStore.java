package com.calbetro.probasilive.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.KeyStore;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

/** Encrypted store for access/refresh tokens. In-memory copies are read first,
 *  so tokens stay available even if the disk store can't initialize. */
public final class TokenStore {
    private static final String TAG = "TokenStore";
    private static final String FILE = "phm_secure_prefs";
    private static final String KEY_ACCESS = "access_token";
    private static final String KEY_REFRESH = "refresh_token";
    /** Current user's public id. */
    private static final String KEY_USER_ID = "user_public_id";
    /** Keystore alias of the master key. */
    private static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    private static TokenStore instance;

    private String memAccess, memRefresh, memUserId;
    /** Null when the encrypted store could not be opened even after a reset. */
    private SharedPreferences prefs;

    /**
     * Only the application context is kept, so the singleton never holds an Activity.
     */
    private TokenStore(Context c) {
        Context app = c.getApplicationContext();
        prefs = open(app);
        if (prefs == null) {
            // Wipe the store and its master key, then try once more.
            reset(app);
            prefs = open(app);
        }
        if (prefs == null) {
            Log.e(TAG, "Secure store unavailable — tokens will not survive restart");
        }
    }

    /**
     * Synchronized so two threads never build two stores; the context passed on later calls is
     * ignored.
     */
    public static synchronized TokenStore get(Context c) {
        if (instance == null) instance = new TokenStore(c);
        return instance;
    }

    /**
     * Any failure yields null rather than throwing, so the constructor can reset and retry once.
     */
    private static SharedPreferences open(Context c) {
        try {
            MasterKey key = new MasterKey.Builder(c).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            return EncryptedSharedPreferences.create(c, FILE, key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            return null;
        }
    }

    /** Deletes the encrypted file and its keystore master key. */
    private static void reset(Context c) {
        try {
            // Uses commit, not apply, so the file is empty before the retry opens it again.
            c.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception ignored) {}
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded before aliases can be queried or deleted.
            ks.load(null);
            if (ks.containsAlias(MASTER_KEY_ALIAS)) ks.deleteEntry(MASTER_KEY_ALIAS);
        } catch (Exception ignored) {}
    }

    public String accessToken() {
        // The memory copy wins, so tokens saved while prefs is null still read back until the
        // process dies.
        if (memAccess != null) return memAccess;
        return prefs == null ? null : prefs.getString(KEY_ACCESS, null);
    }

    public String refreshToken() {
        if (memRefresh != null) return memRefresh;
        return prefs == null ? null : prefs.getString(KEY_REFRESH, null);
    }

    public boolean isLoggedIn() {
        String t = accessToken();
        // An empty access token counts as logged out, just like null.
        return t != null && !t.isEmpty();
    }

    /** False when tokens will not survive an app restart. */
    public boolean isPersistent() {
        return prefs != null;
    }

    /** The current user's public id, if known. */
    public String userPublicId() {
        if (memUserId != null) return memUserId;
        return prefs == null ? null : prefs.getString(KEY_USER_ID, null);
    }

    /** Save tokens. Held in memory always; written to storage when available. */
    public void save(String access, String refresh, String userPublicId) {
        memAccess = access;
        memRefresh = refresh;
        memUserId = userPublicId;
        if (prefs != null) {
            // apply writes in the background; the memory copies above cover reads made before it
            // lands.
            prefs.edit().putString(KEY_ACCESS, access)
                        .putString(KEY_REFRESH, refresh)
                        .putString(KEY_USER_ID, userPublicId)
                        .apply();
        }
    }

    /** Replace the access/refresh pair. */
    public void updateAccess(String access, String refresh) {
        // The user id is left as it was; only the token pair changes.
        memAccess = access;
        memRefresh = refresh;
        if (prefs != null) {
            prefs.edit().putString(KEY_ACCESS, access)
                        .putString(KEY_REFRESH, refresh).apply();
        }
    }

    public void clear() {
        memAccess = null;
        memRefresh = null;
        memUserId = null;
        // Memory is cleared first, and the whole file is wiped, including the user id.
        if (prefs != null) prefs.edit().clear().apply();
    }
}
