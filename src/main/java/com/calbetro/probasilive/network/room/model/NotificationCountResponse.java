/*
 * Holds a success flag and the unread notification count as public fields read directly, with no
 * getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class NotificationCountResponse {
    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "unread_count")
    public int unreadCount;
}
