package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** A group of backgrounds (the BACKGROUND tab's header); CUSTOM is the user's own photo. */
public enum FilterType {
    CUSTOM("Custom");

    public final String label;

    FilterType(String label) {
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
