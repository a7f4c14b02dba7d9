/*
 * Reply to a bet placement, giving the outcome, a message and the balances after the bet.
 */
package com.calbetro.probasilive.games.car.model;

import com.google.gson.annotations.SerializedName;

public class CarGamePlayResponse {
    private boolean success;
    private String message;
    /**
     * Has no annotation, so Gson matches the JSON key new_credits through the field name itself.
     * Renaming this field changes the key it reads.
     */
    private double new_credits;
    @SerializedName("new_my_coins")
    private double new_my_coins;
    @SerializedName("wallet_used")
    private String wallet_used;

    public String getMessage() {
        return message;
    }

    public double getNewCredits() {
        return new_credits;
    }

    public double getNewMyCoins() {
        return new_my_coins;
    }

    public String getWalletUsed() {
        return wallet_used;
    }

    public boolean isSuccess() {
        return success;
    }
}
