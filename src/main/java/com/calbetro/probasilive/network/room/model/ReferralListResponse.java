/*
 * Carries a referral summary together with the users who were referred. The counts and the earned
 * total arrive as strings under snake_case keys, and each entry under "referrals" is a
 * ReferralUser. Everything is read-only through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class ReferralListResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * Counts are kept as Strings, so a caller that needs to add or compare them must parse them
     * first.
     */
    @StringAlias(value = "total_refer")
    private String totalRefer;

    @StringAlias(value = "pending_refer")
    private String pendingRefer;

    /**
     * The field is named totalEarn but maps to the key "total_earned". getTotalEarn returns the
     * raw String unchanged.
     */
    @StringAlias(value = "total_earned")
    private String totalEarn;

    @StringAlias(value = "referrals")
    private List<ReferralUser> referrals;

    public String getMessage() {
        return message;
    }

    public String getPendingRefer() {
        return pendingRefer;
    }

    public List<ReferralUser> getReferrals() {
        return referrals;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public String getTotalRefer() {
        return totalRefer;
    }

    public boolean isSuccess() {
        return success;
    }
}
