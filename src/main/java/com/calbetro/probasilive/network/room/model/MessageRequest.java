/*
 * Builds one of two request bodies, depending on the constructor: a message send with receiver,
 * type and content, or a body naming only a target user. The fields the chosen constructor skips
 * stay null. All fields are public and there are no getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class MessageRequest {
    @StringAlias("receiver_id")
    public String receiverId;

    @StringAlias("message_type")
    public String messageType;

    @StringAlias("content")
    public String content;

    @StringAlias("target_user_id")
    public String targetUserId;


    public MessageRequest(String receiverId, String messageType, String content) {
        this.receiverId = receiverId;
        this.messageType = messageType;
        this.content = content;
    }

    /**
     * Only targetUserId is set; receiverId, messageType and content stay null.
     */
    public MessageRequest(String targetUserId) {
        this.targetUserId = targetUserId;
    }


}
