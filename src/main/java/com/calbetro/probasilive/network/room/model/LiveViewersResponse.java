/*
 * Models the viewer list reply: a message, a list of LiveViewerItem entries, a total viewer count
 * and a success flag. The total is a separate field, and nothing here ties it to data.size().
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class LiveViewersResponse {

    @StringAlias("message")
    private String message;

    /**
     * Null when unfilled, so guard before iterating.
     */
    @StringAlias("data")
    private List<LiveViewerItem> data;

    @StringAlias("total_viewers")
    private int totalViewers;

    @StringAlias("success")
    private boolean success;


    public String getMessage() {
        return message;
    }

    public List<LiveViewerItem> getData() {
        return data;
    }

    public int getTotalViewers() {
        return totalViewers;
    }

    public boolean isSuccess() {
        return success;
    }
}
