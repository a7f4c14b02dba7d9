/*
 * Lists SvipTierModel entries under "data", with a success flag and a message, all read-only
 * through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class SvipListResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * getData returns the stored list itself, so changes made through it alter this response.
     */
    @StringAlias(value = "data")
    private List<SvipTierModel> data;

    public List<SvipTierModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
