package com.calbetro.probasilive.games.car.model;

import java.util.List;

import unnamed.wy4;

/**
 * Leaderboard response. The list order is kept as received, and nothing here sorts it.
 */
public class CarGameRankingResponse {

    @wy4("success")
    private boolean success;

    @wy4("message")
    private String message;

    @wy4("leaderboard")
    private List<RankingItem> leaderboard;

    /**
     * Null if the leaderboard key is absent. This is the stored list, not a copy.
     */
    public List<RankingItem> getLeaderboard() {
        return leaderboard;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * userLevel, maleLevel and femaleLevel are separate fields, each 0 when missing. None is
     * derived from another here.
     */
    public static class RankingItem {
        @wy4("user_id")
        private String userId;

        @wy4("name")
        private String name;

        @wy4("profile_picture")
        private String profilePicture;

        /**
         * String fields such as this URL stay null when absent. Nothing here turns them into empty
         * strings.
         */
        @wy4("frame_url")
        private String frameUrl;

        @wy4("level_icon")
        private String levelIcon;

        @wy4("gender")
        private String gender;

        @wy4("country_name")
        private String countryName;

        @wy4("total_earned")
        private double totalEarned;

        @wy4("user_level")
        private int userLevel;

        @wy4("male_level")
        private int maleLevel;

        @wy4("female_level")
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
