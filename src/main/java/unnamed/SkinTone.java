/*
 * Keeps a complexion tone's red, green and blue channels, and hands out the enum's constants as a
 * Kotlin EnumEntries list built once when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** A complexion tone, as 0..1 channels. */
public enum SkinTone {
    ;

    public final float red;
    public final float green;
    public final float blue;

    SkinTone(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Built from values() a single time, so every getEntries call returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
