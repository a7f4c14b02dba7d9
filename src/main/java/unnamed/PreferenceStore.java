package unnamed;

import android.content.SharedPreferences;

/** Stands for a library's preferences holder that PrefLong reads and writes through. */
public interface PreferenceStore {
    SharedPreferences getPreferences();
}
