package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** A colour filter (the FILTER tab), grouped by the model it is shown on. NONE is no filter. */
public enum MakeupPreset {
    NONE("None", null);

    public final String label;
    public final ModelGender modelGender;

    MakeupPreset(String label, ModelGender modelGender) {
        this.label = label;
        this.modelGender = modelGender;
    }

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
