/*
 * Holds the current player's car game totals, which Gson reads from a flat JSON reply with each
 * field bound to its annotated key. winRate arrives ready-made and is not computed from roundsWon
 * and roundsPlayed, so the values can differ. A missing key leaves zero.
 */
package com.calbetro.probasilive.games.car.model;

import com.google.gson.annotations.SerializedName;

public class CarGameMyStatsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("rounds_won")
    private int roundsWon;

    @SerializedName("total_prize")
    private double totalPrize;

    @SerializedName("total_spent")
    private double totalSpent;

    @SerializedName("rounds_played")
    private int roundsPlayed;

    @SerializedName("win_rate")
    private double winRate;

    public int getRoundsPlayed() {
        return roundsPlayed;
    }

    public int getRoundsWon() {
        return roundsWon;
    }

    public double getTotalPrize() {
        return totalPrize;
    }

    public double getTotalSpent() {
        return totalSpent;
    }

    public double getWinRate() {
        return winRate;
    }

    public boolean isSuccess() {
        return success;
    }
}
