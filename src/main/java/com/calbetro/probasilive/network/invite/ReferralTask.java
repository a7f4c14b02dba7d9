/*
 * Models one referral task from getReferralTasks, with its name, description, coin reward, target
 * count, badge, active flag, sort order and reward text. Some getters replace null with a default
 * so screens can show the value directly, but others do not, so callers must still check.
 */
package com.calbetro.probasilive.network.invite;

import unnamed.StringAlias;

public class ReferralTask {
    @StringAlias("id")
    private int id;

    @StringAlias("task_name")
    private String taskName;

    @StringAlias("task_description")
    private String taskDescription;

    @StringAlias("task_reward_coins")
    private long taskRewardCoins;

    /**
     * The number of actions needed to finish the task; no progress value is kept here.
     */
    @StringAlias("target_count")
    private int targetCount;

    @StringAlias("badge_tag")
    private String badgeTag;

    /**
     * An int flag, like InviteTemplateModel.isActive, compared numerically by callers.
     */
    @StringAlias("is_active")
    private int isActive;

    @StringAlias("sort_order")
    private int sortOrder;

    @StringAlias("reward_text")
    private String rewardText;

    public String getBadgeTag() {
        // A missing badge reads as "Bonus", so a task without a badge still shows a label.
        return badgeTag != null ? badgeTag : "Bonus";
    }

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getRewardText() {
        // No default is applied here, so this can return null when the key was absent.
        return rewardText;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public String getTaskDescription() {
        // A null description and a null name (below) both become an empty string, so callers can
        // use string methods without a null check.
        return taskDescription != null ? taskDescription : "";
    }

    public String getTaskName() {
        return taskName != null ? taskName : "";
    }

    public long getTaskRewardCoins() {
        return taskRewardCoins;
    }
}
