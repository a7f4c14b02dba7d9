/*
 * Envelope for a withdrawal listing: a success flag, a message, the pending commission total as
 * text and a list of AgencyWithdrawal entries. Only getters exist, and withdrawals stays null
 * unless populated.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class AgencyWithdrawalResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("total_commission_pending")
    private String totalCommissionPending;
    @StringAlias("withdrawals")
    private List<AgencyWithdrawal> withdrawals;
    @StringAlias("message")
    private String message;

    public boolean isSuccess() { return success; }
    public String getTotalCommissionPending() { return totalCommissionPending; }
    public List<AgencyWithdrawal> getWithdrawals() { return withdrawals; }
    public String getMessage() { return message; }
}
