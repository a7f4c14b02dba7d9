/*
 * One server setting as a key/value pair of strings, read-only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/** One key/value of settings/get_settings.php. */
public class SettingItem {
    @StringAlias("setting_key")
    private String settingKey;
    /**
     * The value is always a string; callers convert it to the type they need.
     */
    @StringAlias("setting_value")
    private String settingValue;

    public String getSettingKey() { return settingKey; }
    public String getSettingValue() { return settingValue; }
}
