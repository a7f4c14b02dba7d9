/*
 * Holds a room's contribution ranking: a success flag, a message, and a list of RankingItem
 * entries, each describing one user and the total they sent. All values are read-only through
 * getters. Both classes implement Serializable, so the whole response can go through Java
 * serialization.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

public class VoiceRoomContributionRankingResponse implements Serializable {
    @StringAlias("success")
    private boolean success;
    /**
     * getRanking returns this list as it is, so it is null when never filled and callers should
     * check it before looping.
     */
    @StringAlias("ranking")
    private List<RankingItem> ranking;
    @StringAlias("message")
    private String message;

    public boolean isSuccess() { return success; }
    public List<RankingItem> getRanking() { return ranking; }
    public String getMessage() { return message; }

    public static class RankingItem implements Serializable {

        @StringAlias("user_id")
        private String userId;

        @StringAlias("name")
        private String name;

        @StringAlias("profile_pic")
        private String profilePic;

        @StringAlias("country")
        private String country;

        @StringAlias("level")
        private int level;

        @StringAlias("level_icon")
        private String levelIcon;

        @StringAlias("active_frame")
        private String activeFrame;

        @StringAlias("gender")
        private String gender;

        /**
         * This is a long, so totals above 2147483647 still fit.
         */
        @StringAlias("total_sent")
        private long totalSent;

        public String getUserId() { return userId; }
        public String getName() { return name; }
        public String getProfilePic() { return profilePic; }
        public String getCountry() { return country; }
        public int getLevel() { return level; }
        public String getLevelIcon() { return levelIcon; }
        public String getActiveFrame() { return activeFrame; }
        public String getGender() { return gender; }
        public long getTotalSent() { return totalSent; }
    }
}
