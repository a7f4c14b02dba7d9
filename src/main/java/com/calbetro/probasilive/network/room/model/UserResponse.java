/*
 * Login or sign-up result: status fields, a token, the account as a nested User and profile
 * details as a nested UserProfile, all as public fields read directly. The nested UserProfile here
 * is its own class, not the UserProfile type from the network.model package.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class UserResponse {
    public boolean success;
    public String message;
    public String token;

    /**
     * The field is named user but bound to the users key.
     */
    @StringAlias("users")
    public User user;

    /**
     * Reads false when the key is missing.
     */
    @StringAlias("is_new_user")
    public boolean isNewUser;

    @StringAlias("user_profile")
    public UserProfile userProfile;

    public static class User {
        @StringAlias("user_id")
        public String userId;

        public String mobile;
        public String email;

        @StringAlias("firebase_id")
        public String firebaseId;

        @StringAlias("auth_type")
        public String authType;

        @StringAlias("user_role")
        public String userRole;

        @StringAlias("membership_type")
        public String membershipType;

        @StringAlias("account_status")
        public String accountStatus;

        @StringAlias("created_at")
        public String createdAt;

        @StringAlias("updated_at")
        public String updatedAt;
        /**
         * credits is a String here, while the Users model keeps it as a Double.
         */
        public String credits;
        @StringAlias("country_code")
        public String countryCode;
    }

    public static class UserProfile {
        public String name;
        @StringAlias("user_bio")
        public String userBio;
        public String dob;
        public String gender;
        @StringAlias("profile_img")
        public String profileImg;
        @StringAlias("profile_img_full_url")
        public String profileImgFullUrl;
        public String address;
        public String country;
    }
}
