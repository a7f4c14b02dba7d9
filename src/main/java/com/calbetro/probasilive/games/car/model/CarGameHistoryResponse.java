package com.calbetro.probasilive.games.car.model;

import java.util.List;

import unnamed.wy4;

/**
 * One page of round history. currentPage, lastPage and total describe paging across pages.
 */
public class CarGameHistoryResponse {

    @wy4("success")
    private boolean success;

    @wy4("current_page")
    private int currentPage;

    @wy4("data")
    private List<HistoryItem> data;

    /**
     * If both page fields are missing they default to 0, which makes currentPage equal lastPage
     * and looks like the final page.
     */
    @wy4("last_page")
    private int lastPage;

    @wy4("next_page_url")
    private String nextPageUrl;

    @wy4("total")
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Null when the data key is absent. The list is returned as stored.
     */
    public List<HistoryItem> getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * winCard defaults to 0 when absent, unlike the -1 start value in CarGameStateResponse.
     */
    public static class HistoryItem {
        @wy4("id")
        private int id;

        @wy4("time")
        private long time;

        @wy4("player_count")
        private int playerCount;

        @wy4("bet_amount")
        private double betAmount;

        @wy4("total_payout")
        private double totalPayout;

        @wy4("win_card")
        private int winCard;

        @wy4("winner_count")
        private int winnerCount;

        @wy4("reward_amount")
        private double rewardAmount;

        public double getBetAmount() {
            return betAmount;
        }

        public int getId() {
            return id;
        }

        public int getPlayerCount() {
            return playerCount;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public long getTime() {
            return time;
        }

        public double getTotalPayout() {
            return totalPayout;
        }

        public int getWinCard() {
            return winCard;
        }

        public int getWinnerCount() {
            return winnerCount;
        }
    }
}
