package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The groups of the beauty panel's BEAUTY row; each adjustment belongs to one. */
public enum BeautyCategory {
    SKIN("Skin");

    public final String label;

    BeautyCategory(String label) {
        this.label = label;
    }

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
