/*
 * Carries one payment transaction to be checked: a transaction id, the amount, the payment method
 * and payment id, and a diamond count. The constructor sets all five values together, and each can
 * be read or replaced later through a matching getter and setter.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class VerifyTransactionRequest {

    @StringAlias("trx_id")
    private String trxId;
    @StringAlias("amount")
    private double amount;
    @StringAlias("payment_method")
    private String paymentMethod;
    @StringAlias("payment_id")
    private String paymentId;
    @StringAlias("diamonds")
    private int diamonds;

    /**
     * Stores every argument as given with no checks, so null strings or a zero or negative amount
     * pass straight through.
     */
    public VerifyTransactionRequest(String trxId, double amount, String paymentMethod,
                                    String paymentId, int diamonds) {
        this.trxId = trxId;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.paymentId = paymentId;
        this.diamonds = diamonds;
    }

    public double getAmount() { return amount; }
    public int getDiamonds() { return diamonds; }
    public String getPaymentId() { return paymentId; }
    public String getPaymentMethod() { return paymentMethod; }
    public String getTrxId() { return trxId; }

    public void setAmount(double amount) { this.amount = amount; }
    public void setDiamonds(int diamonds) { this.diamonds = diamonds; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
    public void setTrxId(String trxId) { this.trxId = trxId; }
}
