/*
 * Reply of the user search: a success flag and the matching SearchUserItem list; there are no
 * setters, so callers only read it.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

/** diamond-seller/search-users: the users matching the query. */
public class SearchUserResponse {
    @StringAlias("success")
    private boolean success;
    @StringAlias("data")
    private List<SearchUserItem> data;

    public boolean isSuccess() { return success; }
    /**
     * May be null when the reply has no data; callers should check before iterating.
     */
    public List<SearchUserItem> getData() { return data; }
}
