/*
 * Carries room settings for a voice room call through public fields that callers may set directly.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class VoiceRoomRequest {
    @StringAlias("room_id")
    public String roomId;

    @StringAlias("user_id")
    public String userId;

    @StringAlias("room_name")
    public String roomName;

    @StringAlias("room_description")
    public String roomDescription;

    @StringAlias("room_type")
    public String roomType;

    @StringAlias("room_password")
    public String roomPassword;

    @StringAlias("room_image")
    public String roomImage;

    /**
     * The mic count is sent as a String, so callers convert the number themselves.
     */
    @StringAlias("total_mics")
    public String totalMics;

    @StringAlias("room_tag")
    public String roomTag;

    @StringAlias("announcement")
    public String announcement;

    /**
     * Fills seven fields; roomId, roomTag and announcement stay null unless they are assigned
     * afterwards.
     */
    public VoiceRoomRequest(String userId, String roomName, String roomDescription, String roomType, String roomPassword, String roomImage, String totalMics) {
        this.userId = userId;
        this.roomName = roomName;
        this.roomDescription = roomDescription;
        this.roomType = roomType;
        this.roomPassword = roomPassword;
        this.roomImage = roomImage;
        this.totalMics = totalMics;
    }

    /**
     * Leaves every field null, for callers that set only what they need.
     */
    public VoiceRoomRequest() {
    }
}
