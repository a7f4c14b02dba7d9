/*
 * Lists room admins as SearchUserItem entries under "data", together with a success flag and a
 * message, all read-only through getters.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class RoomAdminsResponse {

    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * Reuses SearchUserItem, which bundles a profile, a user record and decorations for each
     * admin.
     */
    @StringAlias(value = "data")
    private List<SearchUserItem> data;

    public List<SearchUserItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
