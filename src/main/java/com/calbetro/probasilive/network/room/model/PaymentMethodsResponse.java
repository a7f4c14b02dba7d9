/*
 * Wraps the list of available PaymentMethod entries with a message and a success flag, read
 * through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class PaymentMethodsResponse {
    @StringAlias(value = "data")
    private List<PaymentMethod> data;

    @StringAlias(value = "message")
    private String message;

    @StringAlias(value = "success")
    private boolean success;

    public List<PaymentMethod> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
