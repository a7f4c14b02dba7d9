/*
 * Four video degradation preferences including AUTO, with an entries list built once from values()
 * at class load.
 */
package com.calbetro.rtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppVideoDegradation {
    AUTO, KEEP_RESOLUTION, KEEP_FRAMERATE, BALANCED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
