/*
 * Snapshot of the current car game round as Gson parses it: round id, phase and timer, the
 * player's name, avatar and balances, per-car bets for the player and for all players, per-car
 * stats, and past rounds. Fields without annotations bind to JSON keys equal to their names, so
 * the snake_case names are the keys on the wire. The per-car maps are keyed by strings because
 * JSON object keys are strings, so looking up car 3 uses "3".
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CarGameStateResponse {
    private boolean success;

    private int round_id;
    private String phase;
    private int road_index;
    private String status;
    private int seconds_remaining;
    private long server_time;

    @SerializedName("my_name")
    private String my_name;
    @SerializedName("my_avatar")
    private String my_avatar;
    private double credits;
    @SerializedName("my_coins")
    private double my_coins;
    /**
     * An int while the other money fields are doubles, so Gson's int parsing rejects a fractional
     * value here instead of rounding it.
     */
    private int today_earnings;
    private double total_diamonds_bet;
    private int total_users_bet;

    private long base_timestamp;

    /**
     * The class's implicit no-argument constructor runs this initializer, and Gson overwrites the
     * field only when win_card is present. So -1 shows the key was absent, unless the server
     * itself sends -1.
     */
    private int win_card = -1;

    private List<Integer> active_cars;
    /**
     * Values are boxed Double, so get returns null for a car with no entry, and unboxing that null
     * into a double throws.
     */
    private Map<String, Double> my_car_bets;
    private Map<String, Double> global_car_bets;
    private Map<String, CarStat> all_car_stats;

    private List<HistoryItem> history;

    public List<Integer> getActiveCars() {
        return active_cars;
    }

    public Map<String, CarStat> getAllCarStats() {
        return all_car_stats;
    }

    public long getBaseTimestamp() {
        return base_timestamp;
    }

    public double getCredits() {
        return credits;
    }

    public Map<String, Double> getGlobalCarBets() {
        return global_car_bets;
    }

    public List<HistoryItem> getHistory() {
        return history;
    }

    public String getMyAvatar() {
        return my_avatar;
    }

    public Map<String, Double> getMyCarBets() {
        return my_car_bets;
    }

    public double getMyCoins() {
        return my_coins;
    }

    public String getMyName() {
        return my_name;
    }

    public String getPhase() {
        return phase;
    }

    public int getRoadIndex() {
        return road_index;
    }

    public int getRoundId() {
        return round_id;
    }

    public int getSecondsRemaining() {
        return seconds_remaining;
    }

    public long getServerTime() {
        return server_time;
    }

    public String getStatus() {
        return status;
    }

    public int getTodayEarnings() {
        return today_earnings;
    }

    public double getTotalDiamondsBet() {
        return total_diamonds_bet;
    }

    public int getTotalUsersBet() {
        return total_users_bet;
    }

    public int getWinCard() {
        return win_card;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Value type of all_car_stats. Each car's multiplier and win rate are stored as the server
     * sends them.
     */
    public static class CarStat {
        private double multiplier;
        private double win_rate;

        public double getMultiplier() { return multiplier; }
        public double getWinRate() { return win_rate; }
    }

    /**
     * Keeps only id and time from each history entry; Gson ignores any other keys in the entry.
     */
    public static class HistoryItem {
        private int id;
        private long time;

        public int getId() {
            return id;
        }

        public long getTime() {
            return time;
        }
    }
}
