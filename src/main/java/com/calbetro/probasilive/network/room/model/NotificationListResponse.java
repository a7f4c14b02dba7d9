/*
 * One page of NotificationItem entries, with its page number and a success flag, held as public
 * fields.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class NotificationListResponse {
    @StringAlias(value = "data")
    public List<NotificationItem> data;

    @StringAlias(value = "page")
    public int page;

    @StringAlias(value = "success")
    public boolean success;
}
