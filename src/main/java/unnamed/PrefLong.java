/*
 * Reads a long from the store's SharedPreferences on the first getValue call and serves later
 * reads from a field. setValue writes the new value through with apply and updates that same
 * field.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.content.SharedPreferences;

import java.util.Objects;

/**
 * A long preference that is read once from a {@link PreferenceStore} and then cached.
 */
public final class PrefLong {
    public final PreferenceStore prefs;
    public final String key;
    public final long defaultValue;
    public long cachedValue;
    public boolean loaded;


    public PrefLong(PreferenceStore store, String key, long defaultValue) {
        this.prefs = Objects.requireNonNull(store);
        // Rejects a null or empty key when the object is constructed.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }


    public final long getValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = prefs.getPreferences().getLong(key, this.defaultValue);
        }
        return cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putLong(key, value);
        // apply writes to disk asynchronously, while the in-memory preferences update at once.
        editor.apply();
        cachedValue = value;
    }
}
