/*
 * Reward settings response: a status flag and a nested data block. The block gives the maximum
 * streaming time, the reward interval, the amount paid per interval and a maximum-time bonus, all
 * as ints.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class RewardSettingsResponse {

    /**
     * The outer fields carry no alias annotation while the nested ones do, so these two go by
     * their Java names.
     */
    private boolean status;
    private RewardSettingsData data;

    public RewardSettingsData getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Static nested class, so it stands alone without an outer instance.
     */
    public static class RewardSettingsData {
        @StringAlias(value = "max_streaming_time_min")
        private int maxStreamingTimeMin;

        /**
         * This key and max_streaming_time_min both end in _min. The getters return both values
         * unchanged, with no unit conversion.
         */
        @StringAlias(value = "reward_interval_min")
        private int rewardIntervalMin;

        @StringAlias(value = "interval_reward_amount")
        private int intervalRewardAmount;

        @StringAlias(value = "max_time_bonus_amount")
        private int maxTimeBonusAmount;

        public int getIntervalRewardAmount() {
            return intervalRewardAmount;
        }

        public int getMaxStreamingTimeMin() {
            return maxStreamingTimeMin;
        }

        public int getMaxTimeBonusAmount() {
            return maxTimeBonusAmount;
        }

        public int getRewardIntervalMin() {
            return rewardIntervalMin;
        }
    }
}
