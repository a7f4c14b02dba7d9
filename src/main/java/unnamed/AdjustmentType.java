/*
 * Beauty adjustments, each tied to a category, a label and whether its range is bipolar;
 * AdjustmentIconMap numbers icons by ordinal, so reordering these constants changes each one's
 * icon.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One beauty adjustment. A bipolar one takes -1..1 (its slider is centred), the others 0..1.
 */
public enum AdjustmentType {
    SMOOTH(BeautyCategory.SKIN, "Smooth", false),
    COMPLEXION(BeautyCategory.SKIN, "Complexion", false);

    public final BeautyCategory category;
    public final String label;
    public final boolean bipolar;

    AdjustmentType(BeautyCategory category, String label, boolean bipolar) {
        this.category = category;
        this.label = label;
        this.bipolar = bipolar;
    }

    /**
     * Built once from values(), so getEntries hands out the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
