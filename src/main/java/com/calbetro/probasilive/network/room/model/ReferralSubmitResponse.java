/*
 * Result of submitting a referral code: a success flag, a message and the integer bonus granted,
 * exposed through read-only getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class ReferralSubmitResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * Being a primitive int, it reads 0 whenever nothing assigns it, so a zero bonus cannot be
     * told apart from a missing one.
     */
    @StringAlias(value = "bonus")
    private int bonus;

    public int getBonus() {
        return bonus;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
