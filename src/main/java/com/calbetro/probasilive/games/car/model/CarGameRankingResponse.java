/*
 * Holds the car game leaderboard reply: a success flag, a message, and a list of ranking rows that
 * Gson fills key by key from the annotations. Each row carries display data (name, picture, frame,
 * level icon, gender, country) plus the amount earned and three level numbers. No rank field
 * exists, so a row's position in the server-ordered list is the only ordering a caller gets.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarGameRankingResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Null when the key is missing. An empty JSON array gives an empty list instead.
     */
    @SerializedName("leaderboard")
    private List<RankingItem> leaderboard;

    public List<RankingItem> getLeaderboard() {
        return leaderboard;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class RankingItem {
        @SerializedName("user_id")
        private String userId;

        @SerializedName("name")
        private String name;

        @SerializedName("profile_picture")
        private String profilePicture;

        @SerializedName("frame_url")
        private String frameUrl;

        @SerializedName("level_icon")
        private String levelIcon;

        @SerializedName("gender")
        private String gender;

        @SerializedName("country_name")
        private String countryName;

        /**
         * Double, so fractional earnings keep their decimals.
         */
        @SerializedName("total_earned")
        private double totalEarned;

        @SerializedName("user_level")
        private int userLevel;

        /**
         * Stored separately from userLevel and femaleLevel. Nothing here chooses among the three
         * by gender, so that choice is left to the caller.
         */
        @SerializedName("male_level")
        private int maleLevel;

        @SerializedName("female_level")
        private int femaleLevel;

        public String getCountryName() {
            return countryName;
        }

        public int getFemaleLevel() {
            return femaleLevel;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public int getMaleLevel() {
            return maleLevel;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public double getTotalEarned() {
            return totalEarned;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserLevel() {
            return userLevel;
        }
    }
}
