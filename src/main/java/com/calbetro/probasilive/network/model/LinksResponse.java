/*
 * Wraps a success flag, a message and the list of Link records, exposed through getters only; data
 * may be null.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

public class LinksResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("data")
    private List<Link> data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<Link> getData() { return data; }
}
