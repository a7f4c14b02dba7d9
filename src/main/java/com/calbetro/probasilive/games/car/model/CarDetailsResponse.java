package com.calbetro.probasilive.games.car.model;

import java.util.List;

import unnamed.wy4;

/**
 * Response for one car's details. It has only getters, so callers can read an instance but not
 * change it.
 */
public class CarDetailsResponse {

    @wy4("success")
    private boolean success;

    @wy4("message")
    private String message;

    @wy4("data")
    private Data data;

    /**
     * This is null when the response has no data object, so check it and isSuccess before reading
     * summary or players.
     */
    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data {
        @wy4("summary")
        private Summary summary;

        @wy4("players")
        private List<Player> players;

        /**
         * Returns the stored list itself, not a copy. It is null if the key was absent.
         */
        public List<Player> getPlayers() {
            return players;
        }

        public Summary getSummary() {
            return summary;
        }
    }

    /**
     * Numeric fields missing from the response stay at 0, so a zero rate or multiplier can mean a
     * real zero or no value at all.
     */
    public static class Summary {
        @wy4("car_id")
        private int carId;

        @wy4("base_winning_rate")
        private double baseWinningRate;

        @wy4("reward_multiplier")
        private double rewardMultiplier;

        @wy4("total_players")
        private int totalPlayers;

        @wy4("total_spend")
        private double totalSpend;

        @wy4("total_prize")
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

    /**
     * rank and userLevel are plain ints, so an absent value reads as 0 rather than null.
     */
    public static class Player {
        @wy4("rank")
        private int rank;

        @wy4("profile_picture")
        private String profilePicture;

        @wy4("name")
        private String name;

        @wy4("user_spend")
        private double userSpend;

        @wy4("user_id")
        private String userId;

        @wy4("user_prize")
        private double userPrize;

        @wy4("level_icon")
        private String levelIcon;

        @wy4("country_name")
        private String countryName;

        @wy4("gender")
        private String gender;

        @wy4("user_level")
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
