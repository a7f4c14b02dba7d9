/*
 * Builds the body that names a new live stream: a title and an icon, each under a snake_case
 * StringAlias key. The same two keys appear on LiveStreamingResponse.LiveStreamingData.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class LiveStreamingRequest {
    @StringAlias("live_streaming_name")
    private String liveStreamingName;

    @StringAlias("live_streaming_icon")
    private String liveStreamingIcon;

    /**
     * Both values are stored as given; null or empty strings are not rejected here.
     */
    public LiveStreamingRequest(String liveStreamingName, String liveStreamingIcon) {
        this.liveStreamingName = liveStreamingName;
        this.liveStreamingIcon = liveStreamingIcon;
    }

    // Getters and Setters
    public String getLiveStreamingName() {
        return liveStreamingName;
    }

    public void setLiveStreamingName(String liveStreamingName) {
        this.liveStreamingName = liveStreamingName;
    }

    public String getLiveStreamingIcon() {
        return liveStreamingIcon;
    }

    public void setLiveStreamingIcon(String liveStreamingIcon) {
        this.liveStreamingIcon = liveStreamingIcon;
    }
}
