/*
 * Reply to a seller recharge, holding a success flag, a message and the resulting balance as a
 * double, all read-only through getters.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class DiamondSellerRechargeResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("new_balance")
    private double newBalance;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public double getNewBalance() {
        return newBalance;
    }
}
