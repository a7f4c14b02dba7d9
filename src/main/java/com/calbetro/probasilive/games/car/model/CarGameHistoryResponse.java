/*
 * Holds one page of car game round history as parsed by Gson. The paging fields come from the top
 * level of the reply, and the rows of this page are in data. currentPage and lastPage are stored
 * as sent, and nothing here checks that currentPage does not exceed lastPage. Missing keys leave
 * zero or null.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarGameHistoryResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("current_page")
    private int currentPage;

    /**
     * Null when the key is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<HistoryItem> data;

    @SerializedName("last_page")
    private int lastPage;

    /**
     * Null when the key is absent or its JSON value is null, which a caller can test to stop
     * asking for further pages.
     */
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @SerializedName("total")
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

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

    public static class HistoryItem {
        @SerializedName("id")
        private int id;

        /**
         * A long, so values beyond the int limit of about 2.1 billion, such as a millisecond
         * timestamp, fit without overflow.
         */
        @SerializedName("time")
        private long time;

        @SerializedName("player_count")
        private int playerCount;

        @SerializedName("bet_amount")
        private double betAmount;

        @SerializedName("total_payout")
        private double totalPayout;

        /**
         * Parsed as an int; a missing key leaves 0.
         */
        @SerializedName("win_card")
        private int winCard;

        @SerializedName("winner_count")
        private int winnerCount;

        @SerializedName("reward_amount")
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
