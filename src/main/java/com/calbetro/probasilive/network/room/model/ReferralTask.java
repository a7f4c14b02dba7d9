/*
 * One referral task: its id, name, description, coin reward, badge tag, target count, sort order
 * and active flag. The getters for the text fields replace null with a default, so display code
 * gets a usable string.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/**
 * Model representing a referral task item from the API
 */
public class ReferralTask {

    @StringAlias(value = "id")
    private int id;

    @StringAlias(value = "task_name")
    private String taskName;

    @StringAlias(value = "task_description")
    private String taskDescription;

    /**
     * The reward is a long, unlike the int counts around it.
     */
    @StringAlias(value = "task_reward_coins")
    private long taskRewardCoins;

    @StringAlias(value = "badge_tag")
    private String badgeTag;

    @StringAlias(value = "target_count")
    private int targetCount;

    @StringAlias(value = "sort_order")
    private int sortOrder;

    /**
     * is_active is an int rather than a boolean, and getIsActive returns the raw number, so
     * callers make their own comparison.
     */
    @StringAlias(value = "is_active")
    private int isActive;

    // Getters
    public String getBadgeTag() {
        // Falls back to "Bonus" when no badge tag was set, so the caller always gets a non-null
        // label.
        return badgeTag != null ? badgeTag : "Bonus";
    }

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public String getTaskDescription() {
        // Null becomes an empty string here. getTaskName below does the same, so both can be shown
        // without a null check.
        return taskDescription != null ? taskDescription : "";
    }

    public String getTaskName() {
        return taskName != null ? taskName : "";
    }

    public long getTaskRewardCoins() {
        return taskRewardCoins;
    }
}
