/*
 * One referred user: id, name, profile image, date, level, credits, creation time and referrer
 * name. All of them are kept as strings and read through getters.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class ReferralUser {
    @StringAlias(value = "user_id")
    private String userId;

    @StringAlias(value = "name")
    private String name;

    @StringAlias(value = "profile_img")
    private String profileImg;

    /**
     * Both date and created_at are stored as raw strings. Nothing here parses or formats them, so
     * callers choose which one to show and parse it themselves.
     */
    @StringAlias(value = "date")
    private String date;

    @StringAlias(value = "level")
    private String level;

    /**
     * Credits and level are Strings even where they hold numbers, so any arithmetic needs parsing
     * first.
     */
    @StringAlias(value = "credits")
    private String credits;

    @StringAlias(value = "created_at")
    private String createdAt;

    /**
     * referrer_name is a separate key, stored as given.
     */
    @StringAlias(value = "referrer_name")
    private String referrerName;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCredits() {
        return credits;
    }

    public String getDate() {
        return date;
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

    public String getUserId() {
        return userId;
    }
}
