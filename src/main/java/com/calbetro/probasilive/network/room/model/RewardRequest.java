/*
 * Request body for claiming a reward: a live streaming id, a reward type and an optional milestone
 * index, with getters and setters named after the snake_case fields.
 */
package com.calbetro.probasilive.network.room.model;

/**
 * These fields carry no alias annotation, unlike most models in this package, so their Java names
 * are written directly in snake_case.
 */
public class RewardRequest {
    private String live_streaming_id;
    private String reward_type;

    /**
     * A boxed Integer, so it can be null when no milestone applies; an int would read 0 instead.
     */
    private Integer milestone_index;

    public RewardRequest(String live_streaming_id, String reward_type, Integer milestone_index) {
        this.live_streaming_id = live_streaming_id;
        this.reward_type = reward_type;
        this.milestone_index = milestone_index;
    }

    public String getLive_streaming_id() {
        return live_streaming_id;
    }

    public Integer getMilestone_index() {
        return milestone_index;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setLive_streaming_id(String live_streaming_id) {
        this.live_streaming_id = live_streaming_id;
    }

    public void setMilestone_index(Integer milestone_index) {
        this.milestone_index = milestone_index;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }
}
