/*
 * Decides whether a named SharedPreferences file holds data worth migrating: the value must pass
 * predicate, and then the file must have at least one of the chosen keys, or any entry at all when
 * every key is chosen.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceChecker(
    val context: Context,
    val name: String,
    keys: Set<String>,
    val predicate: MigrationCondition,
    val callback: MigrationCallback,
) {
    val prefs = lazy(PrefsFactory(context, name, 5))
    /**
     * Identity check: only the KeyConstants.ALL instance itself gives null, so an equal set with
     * the same contents is still searched key by key.
     */
    val keySet = if (keys === KeyConstants.ALL) null else keys.toMutableSet()

    suspend fun checkPrefs(value: Any?): Boolean {
        if (!predicate(value)) {
            return false
        } else {
            val keySet = keySet
            val p: SharedPreferences = prefs.value as SharedPreferences
            if (keySet == null) {
                return p.all.isNotEmpty()
            } else if (keySet.isEmpty()) {
                return false
            } else {
                // Any single stored key is enough; for keys {a, b} where only b is stored, the
                // result is true.
                for (it in keySet) {
                    if (p.contains(it)) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
