/*
 * Result of a purchase: a success flag, a message and the new credit balance as a double, all
 * read-only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class PurchaseResponse {

    @StringAlias("message")
    private String message;

    @StringAlias("new_credits")
    private double newCredits;

    @StringAlias("success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public double getNewCredits() {
        return newCredits;
    }

    public boolean isSuccess() {
        return success;
    }
}
