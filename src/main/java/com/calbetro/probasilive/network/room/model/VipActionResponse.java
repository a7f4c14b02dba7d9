/*
 * Result of a VIP action; nothing in the class sets its fields, so unfilled ones stay false or
 * null.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class VipActionResponse {

    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;

    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
