/*
 * Holds a success flag and a list of EmojiItem entries, readable through getters only, with no
 * message or pagination.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class EmojiListResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("data")
    private List<EmojiItem> data;

    public List<EmojiItem> getData() { return data; }

    public boolean isSuccess() { return success; }
}
