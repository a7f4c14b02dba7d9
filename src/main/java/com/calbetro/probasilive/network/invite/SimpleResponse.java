/*
 * Carries the success flag and message shared by the upload, share-tracking and claim endpoints.
 */
package com.calbetro.probasilive.network.invite;

import unnamed.StringAlias;

public class SimpleResponse {
    @StringAlias("success")
    public boolean success;

    @StringAlias("message")
    public String message;
}
