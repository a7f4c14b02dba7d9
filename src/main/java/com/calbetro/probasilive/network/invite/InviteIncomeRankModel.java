/*
 * Describes one row of the invite income ranking, identified by rank, user, name, avatar and frame
 * images, and earnings in coins and in dollars. Instances come either from the ranking reply or
 * from the five-argument constructor, and setRank lets callers renumber rows after the fact.
 */
package com.calbetro.probasilive.network.invite;

import unnamed.StringAlias;

public class InviteIncomeRankModel {

    @StringAlias("rank")
    private int rank;

    @StringAlias("user_id")
    private String userId;

    @StringAlias("name")
    private String name;

    @StringAlias("avatar_url")
    private String avatarUrl;

    @StringAlias("frame_url")
    private String frameUrl;

    @StringAlias("total_coins")
    private long totalCoins;

    @StringAlias("earn_amount_usd")
    private double earnAmount;

    /**
     * Needed so a deserializer can create the object before filling fields.
     */
    public InviteIncomeRankModel() {
    }

    /**
     * Builds a row locally; userId stays null and totalCoins stays 0, so code reading those
     * getters must tolerate rows made this way.
     */
    public InviteIncomeRankModel(int rank, String name, String avatarUrl, String frameUrl, double earnAmount) {
        this.rank = rank;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.frameUrl = frameUrl;
        this.earnAmount = earnAmount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public double getEarnAmount() {
        return earnAmount;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public long getTotalCoins() {
        return totalCoins;
    }

    /**
     * The only mutator, so callers can reassign positions, for example 1, 2, 3 after reordering a
     * list.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserId() {
        return userId;
    }
}
