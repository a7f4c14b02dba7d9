package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The model a filter is shown on (the FILTER tab's groups). */
public enum ModelGender {
    MALE("Male");

    public final String label;

    ModelGender(String label) {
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
