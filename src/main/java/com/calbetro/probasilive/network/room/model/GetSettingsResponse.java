/*
 * Carries a list of SettingItem entries with the user's diamonds, credits and role, plus a success
 * flag and message, all read through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class GetSettingsResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    /**
     * Boxed Double, so the value can be null; unboxing a null from getUserDiamonds() or
     * getUserCredits() into a double throws NullPointerException.
     */
    @StringAlias("user_diamonds")
    private Double userDiamonds;
    @StringAlias("user_credits")
    private Double userCredits;
    @StringAlias("user_role")
    private String userRole;
    @StringAlias("data")
    private List<SettingItem> data;

    public List<SettingItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Double getUserCredits() {
        return userCredits;
    }

    public Double getUserDiamonds() {
        return userDiamonds;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isSuccess() {
        return success;
    }
}
