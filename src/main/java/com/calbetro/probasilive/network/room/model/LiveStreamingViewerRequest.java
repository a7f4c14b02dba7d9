/*
 * Builds the body for a viewer joining a live stream: the stream id plus a device type. The
 * constructor fixes the device type to "android", and the setters allow either value to change
 * afterwards.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

// Request model
public class LiveStreamingViewerRequest {

    @StringAlias("live_streaming_id")
    private String liveStreamingId;

    @StringAlias("device_type")
    private String deviceType;

    public LiveStreamingViewerRequest(String liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
        // Set here rather than passed in, so every request built this way starts as "android"
        // until setDeviceType overrides it.
        this.deviceType = "android";
    }

    public String getLiveStreamingId() {
        return liveStreamingId;
    }

    public void setLiveStreamingId(String liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
