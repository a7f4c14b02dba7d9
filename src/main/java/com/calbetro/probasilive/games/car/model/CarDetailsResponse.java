/*
 * Holds the parsed JSON reply for one car's details. The top level has a success flag and a
 * message, and a data object carries a summary of totals for that car plus a list of players. Gson
 * fills each field by matching the JSON key named in its annotation, so renaming a key string
 * breaks the mapping but renaming the Java field does not. Keys missing from the reply leave
 * false, zero or null, so callers should check isSuccess and null-check data before reading from
 * it.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarDetailsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data key, so getData can return null even after a successful
     * parse.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Nested object under the data key. Summary and players are read independently, and either one
     * is null when its key is missing.
     */
    public static class Data {
        @SerializedName("summary")
        private Summary summary;

        /**
         * Keeps the order the server sends; nothing here sorts players by rank.
         */
        @SerializedName("players")
        private List<Player> players;

        public List<Player> getPlayers() {
            return players;
        }

        public Summary getSummary() {
            return summary;
        }
    }

    public static class Summary {
        @SerializedName("car_id")
        private int carId;

        /**
         * Double, so fractional rates and multipliers such as 1.5 keep their decimals. An int
         * field would reject them.
         */
        @SerializedName("base_winning_rate")
        private double baseWinningRate;

        @SerializedName("reward_multiplier")
        private double rewardMultiplier;

        @SerializedName("total_players")
        private int totalPlayers;

        @SerializedName("total_spend")
        private double totalSpend;

        @SerializedName("total_prize")
        private double totalPrize;

        public double getBaseWinningRate() {
            return baseWinningRate;
        }

        public int getCarId() {
            return carId;
        }

        public double getRewardMultiplier() {
            return rewardMultiplier;
        }

        public int getTotalPlayers() {
            return totalPlayers;
        }

        public double getTotalPrize() {
            return totalPrize;
        }

        public double getTotalSpend() {
            return totalSpend;
        }
    }

    public static class Player {
        /**
         * One entry of the players list. Rank is taken from the server as sent and is never
         * checked against the player's position in the list.
         */
        @SerializedName("rank")
        private int rank;

        @SerializedName("profile_picture")
        private String profilePicture;

        @SerializedName("name")
        private String name;

        @SerializedName("user_spend")
        private double userSpend;

        /**
         * A String, so a numeric JSON id such as 42 is read as the text "42" rather than failing.
         */
        @SerializedName("user_id")
        private String userId;

        @SerializedName("user_prize")
        private double userPrize;

        @SerializedName("level_icon")
        private String levelIcon;

        @SerializedName("country_name")
        private String countryName;

        @SerializedName("gender")
        private String gender;

        @SerializedName("user_level")
        private int userLevel;

        public String getCountryName() {
            return countryName;
        }

        public String getGender() {
            return gender;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public int getRank() {
            return rank;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public double getUserPrize() {
            return userPrize;
        }

        public double getUserSpend() {
            return userSpend;
        }
    }
}
