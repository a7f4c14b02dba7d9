/*
 * Models the reply about a live stream: a success flag and message, the stream details in the
 * nested LiveStreamingData, the host user profile, Agora settings and a users object. Every field,
 * nested ones included, has a getter and setter, so a response can also be built or changed
 * locally. LiveStreamItem reuses LiveStreamingData with the same profile, settings and users
 * fields. Unfilled fields stay null (false for success).
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class LiveStreamingResponse {
    /**
     * Defaults to false when never set, so an unfilled response reads as failed.
     */
    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    /**
     * Null when unfilled; check it before reading any stream detail.
     */
    @StringAlias("data")
    private LiveStreamingData data;

    @StringAlias("user_profile")
    private UserProfile userProfile;

    /**
     * Travels alongside the per-stream Agora values in data, such as app id, channel and tokens;
     * this class does not reconcile the two.
     */
    @StringAlias("agora_settings")
    private AgoraSettings agoraSettings;

    @StringAlias("users")
    private Users users;


    public AgoraSettings getAgoraSettings() {
        return agoraSettings;
    }

    public void setAgoraSettings(AgoraSettings agoraSettings) {
        this.agoraSettings = agoraSettings;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LiveStreamingData getData() {
        return data;
    }

    public void setData(LiveStreamingData data) {
        this.data = data;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }


    /**
     * Flattens one stream's record into Strings, numbers and flags included. Numeric fields need
     * parsing before arithmetic: Integer.parseInt("12") gives 12, while parseInt on null or on
     * text such as "" throws NumberFormatException, so guard those cases.
     */
    public static class LiveStreamingData {
        @StringAlias("user_id")
        private String userId;

        @StringAlias("host_name")
        private String hostName;

        /**
         * Two image fields: this one is named as a full URL, and hostProfileImg below is kept
         * separately, so pick the one matching what the loader expects.
         */
        @StringAlias("host_profile_img_full_url")
        private String hostProfileImgFullUrl;

        @StringAlias("host_profile_img")
        private String hostProfileImg;

        @StringAlias("start_live_streaming")
        private String startLiveStreaming;

        /**
         * A String, not a boolean, so compare it as text or parse it; a null here is neither true
         * nor false.
         */
        @StringAlias("is_live_streaming")
        private String isLiveStreaming;

        /**
         * Timestamps are kept as raw text; no date parsing happens in this class.
         */
        @StringAlias("created_at")
        private String createdAt;

        @StringAlias("updated_at")
        private String updatedAt;

        @StringAlias("live_streaming_id")
        private String liveStreamingId;

        /**
         * Host and audience tokens are separate fields; which one is used follows role below, as
         * decided by the caller.
         */
        @StringAlias("agora_host_token")
        private String agoraHostToken;

        @StringAlias("agora_audience_token")
        private String agoraAudienceToken;

        /**
         * Agora uids are Strings here, but LiveStreamingCallRequest keeps its agoraUid as an int;
         * convert before comparing across the two.
         */
        @StringAlias("agora_audience_uid")
        private String agoraAudienceUid;

        @StringAlias("agora_host_uid")
        private String agoraHostUid;

        @StringAlias("agora_channel_name")
        private String agoraChannelName;

        /**
         * Plain text, with no allowed values defined in this class.
         */
        @StringAlias("role")
        private String role;

        @StringAlias("agora_app_id")
        private String agoraAppId;

        /**
         * Current, total and peak viewer figures are all Strings; parse each before adding or
         * comparing, or "9" sorts after "10" as text.
         */
        @StringAlias("current_viewer_count")
        private String currentViewerCount;

        @StringAlias("total_viewers")
        private String totalViewers;

        @StringAlias("max_concurrent_viewers")
        private String maxConcurrentViewers;

        /**
         * Seconds as text; for example "125" parses to 125, which is 2 minutes 5 seconds (125 / 60
         * = 2, 125 % 60 = 5).
         */
        @StringAlias("stream_duration_seconds")
        private String streamDurationSeconds;

        @StringAlias("ip_address")
        private String ipAddress;

        @StringAlias("device_type")
        private String deviceType;

        @StringAlias("stream_quality")
        private String streamQuality;

        /**
         * Same keys as LiveStreamingRequest, so the name and icon sent when starting a stream can
         * be read back here.
         */
        @StringAlias("live_streaming_name")
        private String liveStreamingName;

        @StringAlias("live_streaming_icon")
        private String liveStreamingIcon;

        // Getters and Setters
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }

        public String getHostName() { return hostName; }
        public void setHostName(String hostName) { this.hostName = hostName; }

        public String getHostProfileImgFullUrl() { return hostProfileImgFullUrl; }
        public void setHostProfileImgFullUrl(String hostProfileImgFullUrl) { this.hostProfileImgFullUrl = hostProfileImgFullUrl; }

        public String getHostProfileImg() { return hostProfileImg; }
        public void setHostProfileImg(String hostProfileImg) { this.hostProfileImg = hostProfileImg; }

        public String getStartLiveStreaming() { return startLiveStreaming; }
        public void setStartLiveStreaming(String startLiveStreaming) { this.startLiveStreaming = startLiveStreaming; }

        public String getIsLiveStreaming() { return isLiveStreaming; }
        public void setIsLiveStreaming(String isLiveStreaming) { this.isLiveStreaming = isLiveStreaming; }

        public String getCreatedAt() { return createdAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

        public String getUpdatedAt() { return updatedAt; }
        public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

        public String getLiveStreamingId() { return liveStreamingId; }
        public void setLiveStreamingId(String liveStreamingId) { this.liveStreamingId = liveStreamingId; }

        public String getAgoraHostToken() { return agoraHostToken; }
        public void setAgoraHostToken(String agoraHostToken) { this.agoraHostToken = agoraHostToken; }

        public String getAgoraAudienceToken() { return agoraAudienceToken; }
        public void setAgoraAudienceToken(String agoraAudienceToken) { this.agoraAudienceToken = agoraAudienceToken; }

        public String getAgoraAudienceUid() { return agoraAudienceUid; }
        public void setAgoraAudienceUid(String agoraAudienceUid) { this.agoraAudienceUid = agoraAudienceUid; }

        public String getAgoraHostUid() { return agoraHostUid; }
        public void setAgoraHostUid(String agoraHostUid) { this.agoraHostUid = agoraHostUid; }

        public String getAgoraChannelName() { return agoraChannelName; }
        public void setAgoraChannelName(String agoraChannelName) { this.agoraChannelName = agoraChannelName; }

        public String getRole() { return role; }
        public void setRole(String role) { this.role = role; }

        public String getAgoraAppId() { return agoraAppId; }
        public void setAgoraAppId(String agoraAppId) { this.agoraAppId = agoraAppId; }

        public String getCurrentViewerCount() { return currentViewerCount; }
        public void setCurrentViewerCount(String currentViewerCount) { this.currentViewerCount = currentViewerCount; }

        public String getTotalViewers() { return totalViewers; }
        public void setTotalViewers(String totalViewers) { this.totalViewers = totalViewers; }

        public String getMaxConcurrentViewers() { return maxConcurrentViewers; }
        public void setMaxConcurrentViewers(String maxConcurrentViewers) { this.maxConcurrentViewers = maxConcurrentViewers; }

        public String getStreamDurationSeconds() { return streamDurationSeconds; }
        public void setStreamDurationSeconds(String streamDurationSeconds) { this.streamDurationSeconds = streamDurationSeconds; }

        public String getIpAddress() { return ipAddress; }
        public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

        public String getDeviceType() { return deviceType; }
        public void setDeviceType(String deviceType) { this.deviceType = deviceType; }

        public String getStreamQuality() { return streamQuality; }
        public void setStreamQuality(String streamQuality) { this.streamQuality = streamQuality; }

        public String getLiveStreamingName() { return liveStreamingName; }
        public void setLiveStreamingName(String liveStreamingName) { this.liveStreamingName = liveStreamingName; }

        public String getLiveStreamingIcon() { return liveStreamingIcon; }
        public void setLiveStreamingIcon(String liveStreamingIcon) { this.liveStreamingIcon = liveStreamingIcon; }
    }
}
