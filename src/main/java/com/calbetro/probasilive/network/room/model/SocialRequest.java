package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/** Body of the social/*.php calls: the user acted on. */
public class SocialRequest {
    @StringAlias("target_user_id")
    private final String targetUserId;

    public SocialRequest(String targetUserId) { this.targetUserId = targetUserId; }
}
