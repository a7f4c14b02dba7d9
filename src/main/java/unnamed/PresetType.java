/*
 * Holds one ready-made look, SMART, whose texts and BeautyOptions are fixed when the enum loads;
 * getEntries hands the looks out as a Kotlin EnumEntries list that is built once over values().
 */
package unnamed;

import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** A ready-made look of the PRESETS tab; SMART is the beauty filter's default look. */
public enum PresetType {
    /**
     * SMART's options come from MultiTypeHelper.APPLY with only smoothing set, at half strength
     * (0.5).
     */
    SMART("Smart", "Smart", "Natural smoothing", "Tap another look to try it",
            MultiTypeHelper.APPLY(new Pair[]{new Pair(AdjustmentType.SMOOTH, 0.5f)}, null, 0.0f, 30));

    public final String label;
    public final String title;
    public final String subtitle;
    public final String note;
    public final BeautyOptions options;

    PresetType(String label, String title, String subtitle, String note, BeautyOptions options) {
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.options = options;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
