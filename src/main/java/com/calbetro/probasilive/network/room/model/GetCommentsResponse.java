/*
 * Holds a list of CommentItem entries for a stream along with a success flag, message, a live flag
 * and a data hash, all read-only through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class GetCommentsResponse {
    @StringAlias("success")
    private boolean success;
    @StringAlias("message")
    private String message;
    @StringAlias("data")
    private List<CommentItem> data;
    @StringAlias("is_live")
    private boolean isLive;
    /**
     * dataHash is returned as received; nothing in this class computes or compares it.
     */
    @StringAlias("data_hash")
    private String dataHash;
    public List<CommentItem> getData() {
        return data;
    }
    public String getDataHash() {
        return dataHash;
    }
    public String getMessage() {
        return message;
    }
    public boolean isLive() {
        return isLive;
    }
    public boolean isSuccess() {
        return success;
    }
}
