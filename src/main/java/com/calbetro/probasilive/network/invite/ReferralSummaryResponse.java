/*
 * Gathers everything one getReferralSummary call returns: the user's code and link, invite counts,
 * coin figures, claim eligibility, ticker entries, dynamic tasks and a list of invitees for the
 * period. Three nested types model the list elements, and the outer getters return the lists and
 * strings as stored, with no null replacement. So code reading any list or string must handle it
 * being absent, unlike ReferralTask, which supplies defaults for some of its fields.
 */
package com.calbetro.probasilive.network.invite;

import java.util.List;

import unnamed.StringAlias;

public class ReferralSummaryResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("my_code")
    private String myCode;

    @StringAlias("invite_link")
    private String inviteLink;

    @StringAlias("total_invitees")
    private int totalInvitees;

    /**
     * Coin totals use long; maxEarnCoinsPerInvite is only an int, so keep the types apart when
     * combining them.
     */
    @StringAlias("available_today_coins")
    private long availableTodayCoins;

    /**
     * A count of hours kept as a plain int; it is not tied to can_apply in this class.
     */
    @StringAlias("apply_hours")
    private int applyHours;

    /**
     * Each ticker entry carries only display text; tickerText below is a separate single string,
     * so a screen may read either.
     */
    @StringAlias("recent_claims_ticker")
    private List<ClaimTickerItem> recentClaimsTicker;

    /**
     * Stored as a String, so a reward shown to the invitee may be text rather than a number.
     */
    @StringAlias("reward_invitee")
    private String rewardInvitee;

    @StringAlias("dynamic_tasks")
    private List<ReferralTaskItem> dynamicTasks;

    @StringAlias("banner_url")
    private String bannerUrl;

    @StringAlias("max_earn_coins_per_invite")
    private int maxEarnCoinsPerInvite;

    /**
     * The dollar maximum is a String while maxEarnCoinsPerInvite is numeric, so convert before
     * comparing the two.
     */
    @StringAlias("max_earn_usd")
    private String maxEarnUsd;

    @StringAlias("total_claimed_coins")
    private long totalClaimedCoins;

    /**
     * The only eligibility flag in the reply; this class does not derive it from applyHours or
     * availableTodayCoins.
     */
    @StringAlias("can_apply")
    private boolean canApply;

    @StringAlias("ticker_text")
    private String tickerText;

    /**
     * Sits next to the time_period query argument of getReferralSummary; periodInviteesCount and
     * periodInviteesList below describe the same period.
     */
    @StringAlias("filter_period")
    private String filterPeriod;

    /**
     * Kept separately from periodInviteesList, and nothing here checks that the two agree, so a
     * count of 10 can come with a shorter list.
     */
    @StringAlias("period_invitees_count")
    private int periodInviteesCount;

    @StringAlias("period_invitees_list")
    private List<InviteeUser> periodInviteesList;

    public int getApplyHours() {
        return applyHours;
    }

    public long getAvailableTodayCoins() {
        return availableTodayCoins;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public List<ReferralTaskItem> getDynamicTasks() {
        return dynamicTasks;
    }

    public String getFilterPeriod() {
        return filterPeriod;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public int getMaxEarnCoinsPerInvite() {
        return maxEarnCoinsPerInvite;
    }

    public String getMaxEarnUsd() {
        return maxEarnUsd;
    }

    public String getMyCode() {
        return myCode;
    }

    public int getPeriodInviteesCount() {
        return periodInviteesCount;
    }

    public List<InviteeUser> getPeriodInviteesList() {
        return periodInviteesList;
    }

    public List<ClaimTickerItem> getRecentClaimsTicker() {
        return recentClaimsTicker;
    }

    public String getRewardInvitee() {
        return rewardInvitee;
    }

    public String getTickerText() {
        return tickerText;
    }

    public long getTotalClaimedCoins() {
        return totalClaimedCoins;
    }

    public int getTotalInvitees() {
        return totalInvitees;
    }

    public boolean isCanApply() {
        return canApply;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One ticker line holding a single text field.
     */
    public static class ClaimTickerItem {
        @StringAlias("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * An invitee in the period list; id is the record's own number, while referredUserId is a
     * String naming the invited user.
     */
    public static class InviteeUser {
        @StringAlias("id")
        private int id;

        @StringAlias("referred_user_id")
        private String referredUserId;

        @StringAlias("name")
        private String name;

        @StringAlias("profile_img")
        private String profileImg;

        /**
         * The timestamp stays a raw String, so its format is whatever the server sends.
         */
        @StringAlias("created_at")
        private String createdAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfileImg() {
            return profileImg;
        }

        public String getReferredUserId() {
            return referredUserId;
        }
    }

    /**
     * A task offered inside the summary; it uses keys different from ReferralTask, so the two
     * types are not interchangeable.
     */
    public static class ReferralTaskItem {
        @StringAlias("task_key")
        private String taskKey;

        @StringAlias("task_title")
        private String taskTitle;

        @StringAlias("task_desc")
        private String taskDesc;

        @StringAlias("reward_coins")
        private int rewardCoins;

        /**
         * A plain day count; nothing here computes an expiry date from it.
         */
        @StringAlias("validity_days")
        private int validityDays;

        public int getRewardCoins() {
            return rewardCoins;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public int getValidityDays() {
            return validityDays;
        }
    }
}
