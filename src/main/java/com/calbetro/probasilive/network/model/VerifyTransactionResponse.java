/*
 * Read-only holder for a transaction-verification reply: a success flag, a message, and a nested
 * TransactionData holding the payer, the amount and the receiving account.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class VerifyTransactionResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    /**
     * Starts as null and stays null unless it is filled.
     */
    @StringAlias("data")
    private TransactionData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public TransactionData getData() { return data; }

    /**
     * Exposes getters only; no code in this class assigns its fields.
     */
    public static class TransactionData {
        @StringAlias("payment_from")
        private String paymentFrom;
        /**
         * Held as a String, so it must be parsed before any arithmetic.
         */
        @StringAlias("amount")
        private String amount;
        @StringAlias("rec_acc_number")
        private String recAccNumber;

        public String getPaymentFrom() { return paymentFrom; }
        public String getAmount() { return amount; }
        public String getRecAccNumber() { return recAccNumber; }
    }
}
