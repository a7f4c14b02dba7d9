/*
 * Reports reward progress: a status flag and a Progress block. Progress holds a timer window, the
 * remaining time in milliseconds, the amount the current user has sent and a list of RewardItem
 * tiers, each with a diamond target and an unlocked flag. Progress and RewardItem are static
 * nested classes, so each can be created without an outer instance.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class RewardProgressResponse {

    @StringAlias(value = "status")
    private boolean status;

    @StringAlias(value = "progress")
    private Progress progress;

    public Progress getProgress() {
        return progress;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Progress {

        /**
         * Start and end dates are kept as raw strings. remainingTimeMs is a separate value and is
         * not computed from them here.
         */
        @StringAlias(value = "timer_start_date")
        private String timerStartDate;

        @StringAlias(value = "timer_end_date")
        private String timerEndDate;

        /**
         * Kept in milliseconds as a long; for example, 90000 means one and a half minutes.
         */
        @StringAlias(value = "remaining_time_ms")
        private long remainingTimeMs;

        /**
         * Held as a long, the same type as each RewardItem's targetDiamonds.
         */
        @StringAlias(value = "total_sent_by_me")
        private long totalSentByMe;

        /**
         * Returns the stored list itself, so any change made through getRewards alters this
         * object.
         */
        @StringAlias(value = "rewards")
        private List<RewardItem> rewards;

        public long getRemainingTimeMs() {
            return remainingTimeMs;
        }

        public List<RewardItem> getRewards() {
            return rewards;
        }

        public String getTimerEndDate() {
            return timerEndDate;
        }

        public String getTimerStartDate() {
            return timerStartDate;
        }

        public long getTotalSentByMe() {
            return totalSentByMe;
        }
    }

    public static class RewardItem {

        /**
         * Tier level is a plain int, and nothing here sorts the rewards by it.
         */
        @StringAlias(value = "tier_level")
        private int tierLevel;

        @StringAlias(value = "reward_image")
        private String rewardImage;

        @StringAlias(value = "reward_thumbnail")
        private String rewardThumbnail;

        @StringAlias(value = "target_diamonds")
        private long targetDiamonds;

        /**
         * The getter keeps the field's own name, isUnlocked(), rather than adding another prefix.
         */
        @StringAlias(value = "is_unlocked")
        private boolean isUnlocked;

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardThumbnail() {
            return rewardThumbnail;
        }

        public long getTargetDiamonds() {
            return targetDiamonds;
        }

        public int getTierLevel() {
            return tierLevel;
        }

        public boolean isUnlocked() {
            return isUnlocked;
        }
    }
}
