/*
 * Result of a reward claim: a status flag, a message and an integer reward_amount, with plain
 * getters and setters and no alias annotations.
 */
package com.calbetro.probasilive.network.room.model;

public class RewardResponse {

    private boolean status;
    private String message;
    /**
     * A primitive int, so it reads 0 until something assigns it.
     */
    private int reward_amount;

    public String getMessage() {
        return message;
    }

    public int getReward_amount() {
        return reward_amount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReward_amount(int reward_amount) {
        this.reward_amount = reward_amount;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
