package com.calbetro.probasilive.network;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * Remembers which sign-in provider the user last used on this device.
 */
public final class LastLoginStore {

    /**
     * These constant strings are the values written to and read from preferences.
     */
    public static final String GOOGLE = "GOOGLE";
    public static final String FACEBOOK = "FACEBOOK";
    public static final String TIKTOK = "TIKTOK";

    private static final String PREFS = "phm_last_login";
    private static final String KEY_PROVIDER = "provider";

    private LastLoginStore() {
    }

    /** Returns the stored provider constant, or null if none was saved. */
    public static String get(Context context) {
        // Returns null until save has been called on this device.
        return prefs(context).getString(KEY_PROVIDER, null);
    }

    public static void save(Context context, String provider) {
        prefs(context).edit().putString(KEY_PROVIDER, provider).apply();
    }

    /**
     * Goes through the application context so that any context gives the same preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
