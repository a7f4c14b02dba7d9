/*
 * Holds a user's name, birth date, gender, country and picture as the legacy replies send them,
 * read-only through getters. All values stay raw strings, with no parsing or checks.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

/** A user's public profile block ("user_profile") in the legacy replies. */
public class UserProfile {
    @StringAlias("name")
    private String name;
    /**
     * The birth date is kept as given; nothing here parses it.
     */
    @StringAlias("dob")
    private String dob;
    @StringAlias("gender")
    private String gender;
    @StringAlias("country")
    private String country;
    @StringAlias("profile_img")
    private String profileImg;
    /**
     * Kept beside profile_img, so callers can use the full URL instead of building one from the
     * stored value.
     */
    @StringAlias("profile_img_full_url")
    private String profileImgFullUrl;

    public String getName() { return name; }
    public String getDob() { return dob; }
    public String getGender() { return gender; }
    public String getCountry() { return country; }
    public String getProfileImg() { return profileImg; }
    public String getProfileImgFullUrl() { return profileImgFullUrl; }
}
