package com.calbetro.probasilive.games.car.model;

import unnamed.wy4;

/**
 * Flat stats object. Counts are int and amounts are double, and each stays 0 when its key is
 * missing.
 */
public class CarGameMyStatsResponse {

    @wy4("success")
    private boolean success;

    @wy4("rounds_won")
    private int roundsWon;

    @wy4("total_prize")
    private double totalPrize;

    @wy4("total_spent")
    private double totalSpent;

    @wy4("rounds_played")
    private int roundsPlayed;

    /**
     * Taken as sent. It is not recomputed here from roundsWon and roundsPlayed.
     */
    @wy4("win_rate")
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
