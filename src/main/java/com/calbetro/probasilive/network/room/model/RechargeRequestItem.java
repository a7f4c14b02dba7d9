/*
 * One recharge record: an amount with its currency, a diamond count, package id, payment method
 * name, order id, status, and creation and update times, read through getters only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class RechargeRequestItem {

    /**
     * The amount is a double with the currency held in a separate string, so amounts in different
     * currencies cannot be summed directly. A double also cannot hold every decimal exactly; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @StringAlias("amount")
    private double amount;

    @StringAlias("created_at")
    private String createdAt;

    @StringAlias("currency")
    private String currency;

    @StringAlias("diamonds")
    private int diamonds;

    @StringAlias("id")
    private int id;

    @StringAlias("order_id")
    private String orderId;

    @StringAlias("package_id")
    private int packageId;

    @StringAlias("payment_method_name")
    private String paymentMethodName;

    @StringAlias("status")
    private String status;

    @StringAlias("updated_at")
    private String updatedAt;

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
