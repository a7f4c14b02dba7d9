/*
 * Returns an RTM token along with the uid and app id that go with it, plus a success flag and a
 * message. Every value except the flag is a String.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class RtmTokenResponse {

    @StringAlias(value = "success")
    private boolean success;

    @StringAlias(value = "rtm_token")
    private String rtmToken;

    /**
     * The uid is a String here, not a number, so callers pass it on as text.
     */
    @StringAlias(value = "uid")
    private String uid;

    @StringAlias(value = "app_id")
    private String appId;

    @StringAlias(value = "message")
    private String message;

    public String getAppId() {
        return appId;
    }

    public String getMessage() {
        return message;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSuccess() {
        return success;
    }
}
