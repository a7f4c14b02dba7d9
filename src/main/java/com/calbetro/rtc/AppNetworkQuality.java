package com.calbetro.rtc;

import unnamed.EnumUtils;
import unnamed.ExtendedList;

public enum AppNetworkQuality {
    /**
     * UNKNOWN comes last, after LOST, so ordinal order is not a quality ranking.
     */
    EXCELLENT, GOOD, POOR, LOST, UNKNOWN;

    private static final ExtendedList $ENTRIES = EnumUtils.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
