/*
 * Holds a success flag and a list of EmojiCategory entries, readable through getters only and
 * carrying no message field.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class EmojiCategoryResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("data")
    private List<EmojiCategory> data;

    public List<EmojiCategory> getData() { return data; }

    public boolean isSuccess() { return success; }
}
