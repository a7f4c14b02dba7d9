/*
 * Wraps the package list reply with two on/off flags and a free-text payment note; all values are
 * read through getters only.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

public class DiamondSellerPackagesResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("data")
    private List<DiamondSellerPackage> data;

    @StringAlias("message")
    private String message;

    /**
     * Both flags start as true, while success starts false. An object whose fields are never
     * assigned therefore reports deposits enabled and a payment form required.
     */
    @StringAlias("deposit_enabled")
    private boolean depositEnabled = true;

    @StringAlias("payment_form_required")
    private boolean paymentFormRequired = true;

    @StringAlias("payment_note")
    private String paymentNote;

    public boolean isSuccess() {
        return success;
    }

    public List<DiamondSellerPackage> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDepositEnabled() {
        return depositEnabled;
    }

    public boolean isPaymentFormRequired() {
        return paymentFormRequired;
    }

    public String getPaymentNote() {
        return paymentNote;
    }
}
