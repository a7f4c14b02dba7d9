/*
 * Holds one mission's progress as a current count against a target, with a diamond reward, a
 * status string and completion and claim flags, each field tagged with a StringAlias key and read
 * through getters only.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class MissionProgress {
    @StringAlias(value = "current")
    private int current;

    @StringAlias(value = "diamonds")
    private int diamonds;

    @StringAlias(value = "is_completed")
    private boolean isCompleted;

    @StringAlias(value = "missionNum")
    private int missionNum;

    @StringAlias(value = "reward_claimed")
    private boolean rewardClaimed;

    @StringAlias(value = "status")
    private String status;

    @StringAlias(value = "target")
    private int target;

    /**
     * No setter or constructor assigns these fields, so within this class they stay at Java
     * defaults (0, false, null) until something outside fills them, for example by reflection.
     */
    public int getCurrent() {
        return current;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getMissionNum() {
        return missionNum;
    }

    public String getStatus() {
        return status;
    }

    public int getTarget() {
        return target;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isRewardClaimed() {
        return rewardClaimed;
    }
}
