/*
 * Outgoing body for a seller recharge. The constructor sets the target user id, diamond count and
 * amount, and only getters follow.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class DiamondSellerRechargeRequest {

    @StringAlias("target_user_id")
    private String targetUserId;

    @StringAlias("diamonds")
    private int diamonds;

    @StringAlias("amount")
    private double amount;

    /**
     * Values are stored as given with no checks, so a null id or a zero or negative count passes
     * through unchanged.
     */
    public DiamondSellerRechargeRequest(String targetUserId, int diamonds, double amount) {
        this.targetUserId = targetUserId;
        this.diamonds = diamonds;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public String getTargetUserId() {
        return targetUserId;
    }
}
