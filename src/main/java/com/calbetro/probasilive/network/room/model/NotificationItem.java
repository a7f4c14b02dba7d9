/*
 * One notification, held as public mutable fields for sender, text, type, status and creation
 * time.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class NotificationItem {
    @StringAlias(value = "created_at")
    public String createdAt;

    @StringAlias(value = "from_user_id")
    public String fromUserId;

    /**
     * The field is named fromUserImg but its key is from_user_img_full, so searching by the key
     * will not find the field name.
     */
    @StringAlias(value = "from_user_img_full")
    public String fromUserImg;

    @StringAlias(value = "from_user_name")
    public String fromUserName;

    @StringAlias(value = "id")
    public int id;

    @StringAlias(value = "message")
    public String message;

    @StringAlias(value = "status")
    public String status;

    @StringAlias(value = "title")
    public String title;

    @StringAlias(value = "type")
    public String type;
}
