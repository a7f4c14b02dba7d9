package com.calbetro.rtc;

import unnamed.EnumUtils;
import unnamed.ExtendedList;

public enum AppAudioProfile {
    SPEECH, HD_VOICE, MUSIC;

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final ExtendedList $ENTRIES = EnumUtils.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
