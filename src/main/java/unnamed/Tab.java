/*
 * Six beauty-panel tabs, each carrying the label shown for it, with one entries list that
 * getEntries hands out.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The beauty panel's tabs. */
public enum Tab {
    PRESETS("Presets"),
    BEAUTY("Beauty"),
    MAKEUP("Makeup"),
    FILTER("Filter"),
    MASK("Mask"),
    BACKGROUND("Background");

    public final String label;

    Tab(String label) {
        this.label = label;
    }

    /**
     * Built once from values(), so the entries keep declaration order: PRESETS first, BACKGROUND
     * last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
