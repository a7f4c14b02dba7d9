/*
 * Noise suppression levels, each carrying a threshold in dBFS that rises by 6 per step, from LOW
 * at -60 to VERY_HIGH at -42.
 */
package com.calbetro.rtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppNoiseSuppressionLevel {
    /**
     * Negative infinity lies below every finite value, so no finite level falls under it.
     */
    OFF(Float.NEGATIVE_INFINITY),
    LOW(-60f),
    MODERATE(-54f),
    HIGH(-48f),
    VERY_HIGH(-42f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float thresholdDbfs;

    AppNoiseSuppressionLevel(float thresholdDbfs) {
        this.thresholdDbfs = thresholdDbfs;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final float getThresholdDbfs() {
        return thresholdDbfs;
    }
}
