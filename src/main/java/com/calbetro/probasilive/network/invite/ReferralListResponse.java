/*
 * Holds the reply to getMyReferrals: the list of ReferralUser entries plus summary totals and a
 * message. The totals are kept as Strings exactly as received, so any arithmetic or formatting is
 * the caller's job.
 */
package com.calbetro.probasilive.network.invite;

import java.util.List;

import unnamed.StringAlias;

public class ReferralListResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("referrals")
    private List<ReferralUser> referrals;

    /**
     * The Java name differs from the key total_earned, so search by the key when tracing the
     * server field.
     */
    @StringAlias("total_earned")
    private String totalEarn;

    @StringAlias("total_refer")
    private String totalRefer;

    @StringAlias("pending_refer")
    private String pendingRefer;

    @StringAlias("message")
    private String message;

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
