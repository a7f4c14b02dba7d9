/*
 * Minimal result of a social action: a public success flag and message.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class SocialActionResponse {
    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "message")
    public String message;
}
