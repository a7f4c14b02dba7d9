/*
 * Models the live leaderboard reply: a status flag, a list of ranked senders and a list of reward
 * tier settings. Each sender item holds totals, levels and its own list of unlocked rewards. Both
 * UnlockedReward and RewardTierConfig carry a tier level, the shared value a caller can use to
 * pair an unlocked reward with its tier target. All fields are read-only, and unfilled lists stay
 * null rather than empty.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class LiveLeaderboardResponse {

    @StringAlias("status")
    private boolean status;

    /**
     * Nothing in this class sorts this list; order is as filled.
     */
    @StringAlias("leaderboard")
    private List<LeaderboardItem> leaderboard;

    @StringAlias("tiers_config")
    private List<RewardTierConfig> tiersConfig;

    public boolean isStatus() {
        return status;
    }

    public List<LeaderboardItem> getLeaderboard() {
        return leaderboard;
    }

    public List<RewardTierConfig> getTiersConfig() {
        return tiersConfig;
    }

    // ---------- Inner Classes ----------

    public static class LeaderboardItem {

        /**
         * Kept as a String even where other models in this package hold ids as int.
         */
        @StringAlias("user_id")
        private String userId;

        @StringAlias("name")
        private String name;

        @StringAlias("profile_pic")
        private String profilePic;

        /**
         * A long total, compared against RewardTierConfig.targetDiamonds, which is also long,
         * without narrowing.
         */
        @StringAlias("total_sent")
        private long totalSent;

        @StringAlias("user_level")
        private int userLevel;

        @StringAlias("rich_level")
        private int richLevel;

        @StringAlias("gender")
        private String gender;

        /**
         * May be null when no rewards were filled; callers iterating it should guard for that.
         */
        @StringAlias("unlocked_rewards")
        private List<UnlockedReward> unlockedRewards;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public long getTotalSent() {
            return totalSent;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public String getGender() {
            return gender;
        }

        public List<UnlockedReward> getUnlockedRewards() {
            return unlockedRewards;
        }
    }

    /**
     * Only a name and a tier level; the target and thumbnail for that tier live in
     * RewardTierConfig.
     */
    public static class UnlockedReward {

        @StringAlias("reward_name")
        private String rewardName;

        @StringAlias("tier_level")
        private int tierLevel;

        public String getRewardName() {
            return rewardName;
        }

        public int getTierLevel() {
            return tierLevel;
        }
    }

    /**
     * Describes one reward tier: its level, the diamond target to reach it, and the decoration
     * name, thumbnail and category. For example, a tier with targetDiamonds 5000 is reached by an
     * item whose totalSent is 5000 or more, if callers compare that way.
     */
    public static class RewardTierConfig {

        @StringAlias("id")
        private int id;

        @StringAlias("tier_level")
        private int tierLevel;

        @StringAlias("target_diamonds")
        private long targetDiamonds;

        @StringAlias("decore_name")
        private String decoreName;

        @StringAlias("reward_thumbnail")
        private String rewardThumbnail;

        @StringAlias("decore_category")
        private String decoreCategory;

        public int getId() {
            return id;
        }

        public int getTierLevel() {
            return tierLevel;
        }

        public long getTargetDiamonds() {
            return targetDiamonds;
        }

        public String getDecoreName() {
            return decoreName;
        }

        public String getRewardThumbnail() {
            return rewardThumbnail;
        }

        public String getDecoreCategory() {
            return decoreCategory;
        }
    }
}
