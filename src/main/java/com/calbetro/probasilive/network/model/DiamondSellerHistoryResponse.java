/*
 * Carries one recharge-history reply: a success flag, a message and the list of RechargeHistory
 * rows. Each value is read through a getter only.
 */
package com.calbetro.probasilive.network.model;

import com.calbetro.probasilive.model.RechargeHistory;

import java.util.List;

import unnamed.StringAlias;

public class DiamondSellerHistoryResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("data")
    private List<RechargeHistory> data;

    @StringAlias("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    /**
     * The class never assigns data itself, so it can be null and callers must check it before
     * iterating.
     */
    public List<RechargeHistory> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
