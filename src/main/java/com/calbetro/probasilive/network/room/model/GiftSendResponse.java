/*
 * Holds the result of a gift send: a success flag, a message, the gift item, and the revenue split
 * with the host user id. Each split field carries a snake_case StringAlias key. There are only
 * getters, so the object is read after something fills it. The revenue fields are Integer, so an
 * unfilled figure reads as null rather than 0.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.model.GiftItem;

import unnamed.StringAlias;

// Response model
public class GiftSendResponse {
    private boolean success;
    private String message;
    private GiftItem gift;

    /**
     * Callers must null-check before unboxing; auto-unboxing a null Integer to int throws
     * NullPointerException.
     */
    @StringAlias("receiver_revenue")
    private Integer receiverRevenue;
    @StringAlias("host_revenue")
    private Integer hostRevenue;
    @StringAlias("room_contribution")
    private Integer roomContribution;
    @StringAlias("host_user_id")
    private String hostUserId;

    // Getters
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public GiftItem getGift() {
        return gift;
    }

    public Integer getReceiverRevenue() {
        return receiverRevenue;
    }

    public Integer getHostRevenue() {
        return hostRevenue;
    }

    public Integer getRoomContribution() {
        return roomContribution;
    }

    public String getHostUserId() {
        return hostUserId;
    }
}
