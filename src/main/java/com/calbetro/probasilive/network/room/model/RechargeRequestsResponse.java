/*
 * Holds one page of recharge-request results: a success flag, a message, the RechargeRequestItem
 * entries under "data" and a Pagination object. Each field is set from outside only through its
 * alias key and is read through a getter, since there are no setters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class RechargeRequestsResponse {

    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    @StringAlias(value = "data")
    private List<RechargeRequestItem> data;

    @StringAlias(value = "pagination")
    private Pagination pagination;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * response.
     */
    public List<RechargeRequestItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean isSuccess() {
        return success;
    }
}
