/*
 * Models a list of conversations with a success flag and message; each Conversation entry holds
 * the last message content, read state, unread count, timestamps and the other participant's id,
 * name and image.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class ConversationResponse {

    @StringAlias("data")
    public List<Conversation> data;
    @StringAlias("message")
    public String message;
    @StringAlias("success")
    public boolean success;

    public static class Conversation {
        @StringAlias("content")
        public String content;
        @StringAlias("created_at")
        public String createdAt;
        @StringAlias("id")
        public String id;
        /**
         * is_read and unread_count are plain ints, so they hold 0 until assigned.
         */
        @StringAlias("is_read")
        public int isRead;
        @StringAlias("last_active_at")
        public String lastActiveAt;
        @StringAlias("message_type")
        public String messageType;
        @StringAlias("other_user_id")
        public String otherUserId;
        @StringAlias("other_user_img")
        public String otherUserImg;
        @StringAlias("other_user_name")
        public String otherUserName;
        @StringAlias("receiver_id")
        public String receiverId;
        @StringAlias("sender_id")
        public String senderId;
        @StringAlias("unread_count")
        public int unreadCount;
        public boolean isTyping;

    }
}
