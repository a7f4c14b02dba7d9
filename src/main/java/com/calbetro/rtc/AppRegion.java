/*
 * Selectable regions, each with a lowercase code exposed through getCode(): "auto" for AUTO, two
 * letters for the rest.
 */
package com.calbetro.rtc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppRegion {
    AUTO("auto"),
    BD("bd"),
    IN("in"),
    SA("sa"),
    SG("sg"),
    US("us");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes are the lowercase form of each constant name.
     */
    private final String code;

    AppRegion(String code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }
}
