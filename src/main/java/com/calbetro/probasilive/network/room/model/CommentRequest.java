/*
 * Holds the fields of one comment posted to a live stream: the stream id, title, message, image
 * and type, plus a device type. The constructor fills the five caller-supplied fields, while
 * deviceType starts as "android" and changes only through its setter. Each field carries a
 * @StringAlias with its snake_case name, and the getters and setters read and replace values with
 * no checks, so nulls pass through unchanged.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class CommentRequest {
    /**
     * Initialised here rather than in the constructor, so every new request reports "android"
     * until setDeviceType replaces it.
     */
    @StringAlias("device_type")
    private String deviceType = "android";
    @StringAlias("live_streaming_id")
    private String liveStreamingId;
    @StringAlias("comment_title")
    private String commentTitle;
    @StringAlias("comment_message")
    private String commentMessage;
    @StringAlias("comment_img")
    private String commentImg;
    @StringAlias("comment_type")
    private String commentType;
    /**
     * No argument is checked; a null passed here stays null until the matching setter runs.
     */
    public CommentRequest(String liveStreamingId, String commentTitle, String commentMessage, String commentImg, String commentType) {
        this.liveStreamingId = liveStreamingId;
        this.commentTitle = commentTitle;
        this.commentMessage = commentMessage;
        this.commentImg = commentImg;
        this.commentType = commentType;
    }
    public String getCommentImg() {
        return commentImg;
    }
    public String getCommentMessage() {
        return commentMessage;
    }
    public String getCommentTitle() {
        return commentTitle;
    }
    public String getCommentType() {
        return commentType;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public String getLiveStreamingId() {
        return liveStreamingId;
    }
    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }
    public void setCommentMessage(String commentMessage) {
        this.commentMessage = commentMessage;
    }
    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }
    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public void setLiveStreamingId(String liveStreamingId) {
        this.liveStreamingId = liveStreamingId;
    }
}
