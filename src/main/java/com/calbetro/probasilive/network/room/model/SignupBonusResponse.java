/*
 * Result of claiming a signup bonus: a success flag, a message and an integer bonus, read through
 * getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class SignupBonusResponse {
    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "message")
    private String message;

    /**
     * A primitive int, so it reads 0 if nothing assigns it.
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
