/*
 * Keeps sets of template ids per caller key in one private preferences file. Each set is stored
 * under the prefix plus the key, ids are added one at a time and read back as strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public abstract class SharedTemplates {
    private static final String KEY_PREFIX = "shared_template_ids_";
    private static final String PREFS_NAME = "shared_templates_prefs";

    public static void addTemplateId(int templateId, Context context, String key) {
        // A null context makes the add a silent no-op.
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String prefsKey = KEY_PREFIX.concat(key);
        // The stored set is copied before adding, because a set returned by getStringSet must not
        // be modified.
        Set<String> ids = new HashSet<>(prefs.getStringSet(prefsKey, new HashSet<>()));
        // Ids are stored as text, so 42 becomes "42", and adding it again leaves the set
        // unchanged.
        ids.add(String.valueOf(templateId));
        prefs.edit().putStringSet(prefsKey, ids).apply();
    }

    public static Set<String> getTemplateIds(Context context, String key) {
        // A null context or an unknown key gives an empty set.
        if (context == null) return new HashSet<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String prefsKey = KEY_PREFIX.concat(key);
        return sharedPreferences.getStringSet(prefsKey, new HashSet<>());
    }
}
