/*
 * Result of a finished round: the winning car, the player's bet and earnings, the balances
 * afterward, and a list of top earners. Unannotated fields bind to JSON keys equal to their names.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoundResultResponse {
    private boolean success;
    private int round_id;
    /**
     * Defaults to 0 when missing, unlike the -1 default in the state response, so here an absent
     * key cannot be told apart from a sent 0.
     */
    private int win_card;
    /**
     * my_earnings and my_bet are ints while the balances are doubles, so Gson rejects a value such
     * as 12.5 here rather than rounding it.
     */
    private int my_earnings;
    private int my_bet;
    private double new_balance;
    @SerializedName("new_my_coins")
    private double new_my_coins;
    /**
     * Null when the key is absent. The order is whatever the server sends.
     */
    private List<TopEarner> top_earners;

    public int getMyBet() {
        return my_bet;
    }

    public int getMyEarnings() {
        return my_earnings;
    }

    public double getNewBalance() {
        return new_balance;
    }

    public double getNewMyCoins() {
        return new_my_coins;
    }

    public int getRoundId() {
        return round_id;
    }

    public List<TopEarner> getTopEarners() {
        return top_earners;
    }

    public int getWinCard() {
        return win_card;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One entry of top_earners. Its earnings is an int, the same as my_earnings.
     */
    public static class TopEarner {
        private int earnings;
        private String name;
        private String profile_picture;
        private String user_id;


        public int getEarnings() {
            return earnings;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicture() {
            return profile_picture;
        }

        public String getUserId() {
            return user_id;
        }
    }
}
