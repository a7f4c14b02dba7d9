/*
 * Reports the result of starting a payment: a success flag, a message, a transaction id and a
 * redirect URL, read through getters with no setters or constructor, so other code cannot change
 * them.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class EpsInitiateResponse {
    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("transaction_id")
    private String transactionId;
    @StringAlias("redirect_url")
    private String redirectUrl;
    public String getMessage() {
        return message;
    }
    public String getRedirectUrl() {
        return redirectUrl;
    }
    public String getTransactionId() {
        return transactionId;
    }
    public boolean isSuccess() {
        return success;
    }
}
