/*
 * Holds the reply to InviteApi.getIncomeRanking: a success flag, a message, the ranked
 * InviteIncomeRankModel entries and a total count. Each field is tagged with the StringAlias key
 * it is read from, and because no setters are declared, callers can only read it.
 */
package com.calbetro.probasilive.network.invite;

import java.util.List;

import unnamed.StringAlias;

public class IncomeRankingResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("data")
    private List<InviteIncomeRankModel> data;

    @StringAlias("total")
    private int total;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<InviteIncomeRankModel> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
