package com.calbetro.rtc;

import unnamed.EnumUtils;
import unnamed.ExtendedList;

public enum AppAudioRoute {
    BLUETOOTH, WIRED_HEADSET, EARPIECE, SPEAKER;

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final ExtendedList $ENTRIES = EnumUtils.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
