/*
 * Five network quality grades, UNKNOWN included, with entries built once from values() in
 * declaration order.
 */
package com.calbetro.rtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppNetworkQuality {
    EXCELLENT, GOOD, POOR, LOST, UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
