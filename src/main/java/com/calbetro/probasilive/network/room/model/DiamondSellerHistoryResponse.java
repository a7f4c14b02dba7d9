/*
 * Returns a list of RechargeHistory records with a success flag and message, read through getters
 * only; data may be null, so callers should check it before iterating.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.model.RechargeHistory;

import java.util.List;

import unnamed.StringAlias;

public class DiamondSellerHistoryResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("data")
    private List<RechargeHistory> data;

    public List<RechargeHistory> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
