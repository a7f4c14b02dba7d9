/*
 * Models chat replies: a success flag, message and error code, then either a single ChatMessage in
 * data or a page of them in history with page and limit numbers. All fields are public, and each
 * stays null, false or 0 until filled. Each ChatMessage also carries two local boolean flags with
 * no StringAlias key.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class MessageResponse {

    @StringAlias("success")
    public boolean success;

    @StringAlias("message")
    public String message;

    /**
     * A String code; this class defines no list of codes.
     */
    @StringAlias("error_code")
    public String errorCode;

    @StringAlias("data")
    public ChatMessage data;

    /**
     * With page and limit, gives one page of history; for example page 2 with limit 20 would cover
     * items 21 to 40 if pages count from 1.
     */
    @StringAlias("history")
    public List<ChatMessage> history;

    @StringAlias("page")
    public int page;

    @StringAlias("limit")
    public int limit;

    public static class ChatMessage {
        @StringAlias("id")
        public String id;

        @StringAlias("sender_id")
        public String senderId;

        @StringAlias("receiver_id")
        public String receiverId;

        @StringAlias("message_type")
        public String messageType;

        @StringAlias("content")
        public String content;

        /**
         * An int flag rather than a boolean, so test it against a number; the same holds for
         * isEdited.
         */
        @StringAlias("is_read")
        public int isRead;

        @StringAlias("is_edited")
        public int isEdited;

        @StringAlias("created_at")
        public String createdAt;

        @StringAlias("sender_name")
        public String senderName;

        @StringAlias("sender_img")
        public String senderImg;

        @StringAlias("receiver_name")
        public String receiverName;

        @StringAlias("receiver_img")
        public String receiverImg;

        /**
         * Has no StringAlias key and starts false; along with isExpanded it is a plain mutable
         * flag a caller can toggle per message.
         */
        public boolean isTimeVisible = false;
        public boolean isExpanded = false;
    }
}
