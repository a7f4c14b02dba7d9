/*
 * Wraps an enum array as an EnumEntries list; a null array throws NullPointerException.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class EnumUtils {
    public static final EnumEntries enumEntries(Enum[] entries) {
        entries.getClass();
        return EnumEntriesKt.enumEntries(entries);
    }
}
