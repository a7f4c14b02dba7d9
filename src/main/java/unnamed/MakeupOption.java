package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** A makeup look: its eye and lip colours and its group. NONE is no makeup. */
public enum MakeupOption {
    NONE("None", 0, 0, null);

    public final String label;
    public final int eyeColor;
    public final int lipColor;
    public final SkinOption skinOption;

    MakeupOption(String label, int eyeColor, int lipColor, SkinOption skinOption) {
        this.label = label;
        this.eyeColor = eyeColor;
        this.lipColor = lipColor;
        this.skinOption = skinOption;
    }

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
