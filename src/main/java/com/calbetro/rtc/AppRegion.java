package com.calbetro.rtc;

import unnamed.EnumUtils;
import unnamed.ExtendedList;

public enum AppRegion {
    /**
     * Each region carries a lowercase code that differs from its constant name; read it with
     * getCode.
     */
    AUTO("auto"),
    BD("bd"),
    IN("in"),
    SA("sa"),
    SG("sg"),
    US("us");

    private static final ExtendedList $ENTRIES = EnumUtils.entriesOf(values());
    private final String code;

    AppRegion(String code) {
        this.code = code;
    }

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }
}
