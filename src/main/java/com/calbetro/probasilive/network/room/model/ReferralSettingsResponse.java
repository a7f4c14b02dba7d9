/*
 * Describes the referral settings for the current user: bonus amounts for referrer and referee, a
 * signup bonus, a share link and share text, whether a referral was already used, and a commission
 * percentage. All values are read through getters only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class ReferralSettingsResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * Bonus amounts are primitive ints, so any of them reads 0 when nothing assigns it.
     */
    @StringAlias(value = "bonusAmountReferrer")
    private int bonusAmountReferrer;

    @StringAlias(value = "bonusAmountReferee")
    private int bonusAmountReferee;

    @StringAlias(value = "appLink")
    private String appLink;

    @StringAlias(value = "shareText")
    private String shareText;

    @StringAlias(value = "signupBonus")
    private int signupBonus;

    /**
     * The field already starts with "is", so its getter keeps the same name, isReferralUsed(),
     * instead of adding another prefix.
     */
    @StringAlias(value = "isReferralUsed")
    private boolean isReferralUsed;

    /**
     * Unlike the integer bonus fields, the percentage is kept as a String, so any numeric use
     * needs parsing by the caller.
     */
    @StringAlias(value = "commissionPercentage")
    private String commissionPercentage;

    public String getAppLink() {
        return appLink;
    }

    public int getBonusAmountReferee() {
        return bonusAmountReferee;
    }

    public int getBonusAmountReferrer() {
        return bonusAmountReferrer;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public String getMessage() {
        return message;
    }

    public String getShareText() {
        return shareText;
    }

    public int getSignupBonus() {
        return signupBonus;
    }

    public boolean isReferralUsed() {
        return isReferralUsed;
    }

    public boolean isSuccess() {
        return success;
    }
}
