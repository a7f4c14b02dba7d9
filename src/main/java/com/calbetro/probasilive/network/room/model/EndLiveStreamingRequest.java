/*
 * Carries the single live stream id used to end a stream; the constructor sets it and the getter
 * and setter read and replace it without checks.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class EndLiveStreamingRequest {
    @StringAlias("live_streaming_id")
    private String liveStreamingId;
    public EndLiveStreamingRequest(String liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }
    public String getLiveStreamingId() {
        return liveStreamingId;
    }
    public void setLiveStreamingId(String liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }
}
