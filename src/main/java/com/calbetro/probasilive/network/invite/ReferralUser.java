/*
 * Describes one referred user in the getMyReferrals list. Every value, including credits, earning,
 * topup and reward, is a String as received, so amounts must be parsed before any math. The record
 * carries both created_at and date, plus the referrer's name and the user's level.
 */
package com.calbetro.probasilive.network.invite;

import unnamed.StringAlias;

public class ReferralUser {
    @StringAlias("created_at")
    private String createdAt;

    @StringAlias("credits")
    private String credits;

    @StringAlias("date")
    private String date;

    @StringAlias("earning")
    private String earning;

    @StringAlias("level")
    private String level;

    @StringAlias("name")
    private String name;

    @StringAlias("profile_img")
    private String profileImg;

    @StringAlias("referrer_name")
    private String referrerName;

    @StringAlias("reward")
    private String reward;

    @StringAlias("topup")
    private String topup;

    @StringAlias("user_id")
    private String userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCredits() {
        return credits;
    }

    public String getDate() {
        return date;
    }

    public String getEarning() {
        return earning;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getReferrerName() {
        return referrerName;
    }

    public String getReward() {
        return reward;
    }

    public String getTopup() {
        return topup;
    }

    public String getUserId() {
        return userId;
    }
}
