/*
 * Describes the relation between the current user and a target user: follow and friend status,
 * block flags in both directions, chat unlock state and fee, the target's gender and a message.
 * All fields are public and have no getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class SocialStatusResponse {
    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "is_following")
    public boolean isFollowing;

    /**
     * friend_status is a free string, unlike the boolean flags around it, so callers compare its
     * text.
     */
    @StringAlias(value = "friend_status")
    public String friendStatus;

    @StringAlias(value = "is_blocked_by_me")
    public boolean isBlockedByMe;

    @StringAlias(value = "has_blocked_me")
    public boolean hasBlockedMe;

    @StringAlias(value = "is_sender")
    public boolean isSender;

    @StringAlias(value = "is_chat_unlocked")
    public boolean isChatUnlocked;

    /**
     * The field name ends in Response while its key does not.
     */
    @StringAlias(value = "is_target_diamond_seller")
    public boolean isTargetDiamondSellerResponse;

    /**
     * The fee is a primitive int, so it reads 0 when nothing assigns it.
     */
    @StringAlias(value = "chat_unlock_fee")
    public int chatUnlockFee;

    @StringAlias(value = "target_gender")
    public String targetGender;

    @StringAlias(value = "message")
    public String message;
}
