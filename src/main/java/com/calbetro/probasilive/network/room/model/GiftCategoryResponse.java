/*
 * Wraps a list of GiftCategory entries with a success flag and message; fields are private and
 * read only through getters, with no setters or constructor.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.model.GiftCategory;

import java.util.List;

import unnamed.StringAlias;

public class GiftCategoryResponse {
    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("data")
    private List<GiftCategory> data;
    public List<GiftCategory> getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        return success;
    }
}
