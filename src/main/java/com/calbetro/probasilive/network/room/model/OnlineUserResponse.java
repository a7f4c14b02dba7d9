/*
 * Models a list of online users, where each OnlineUserItem pairs a UserProfileInfo, holding name,
 * images, bio, country, gender and birth date, with a UserBaseInfo, holding account, contact,
 * role, credits and activity times. Besides the list, the response carries total_online, a message
 * and a success flag. All classes are read-only through getters. Every nested field is a String,
 * so dates and credits need parsing before any arithmetic or ordering.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class OnlineUserResponse {
    @StringAlias(value = "data")
    private List<OnlineUserItem> data;

    @StringAlias(value = "message")
    private String message;

    @StringAlias(value = "success")
    private boolean success;

    /**
     * Held separately from data, and nothing here makes it equal data.size(), so a count taken
     * from one can differ from the other.
     */
    @StringAlias(value = "total_online")
    private int totalOnline;

    /**
     * Returns the stored list directly, which is null if it was never set, so check before
     * iterating.
     */
    public List<OnlineUserItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalOnline() {
        return totalOnline;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class UserProfileInfo {
        @StringAlias(value = "address")
        private String address;

        @StringAlias(value = "country")
        private String country;

        @StringAlias(value = "dob")
        private String dob;

        @StringAlias(value = "gender")
        private String gender;

        @StringAlias(value = "name")
        private String name;

        @StringAlias(value = "profile_img")
        private String profileImg;

        /**
         * profileImg and profileImgFullUrl are separate strings, and no code here builds one from
         * the other.
         */
        @StringAlias(value = "profile_img_full_url")
        private String profileImgFullUrl;

        @StringAlias(value = "user_bio")
        private String userBio;

        public String getAddress() {
            return address;
        }

        public String getCountry() {
            return country;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getProfileImg() {
            return profileImg;
        }

        public String getProfileImgFullUrl() {
            return profileImgFullUrl;
        }

        public String getUserBio() {
            return userBio;
        }
    }

    public static class UserBaseInfo {
        @StringAlias(value = "account_status")
        private String accountStatus;

        @StringAlias(value = "auth_type")
        private String authType;

        @StringAlias(value = "country_code")
        private String countryCode;

        @StringAlias(value = "created_at")
        private String createdAt;

        /**
         * A String, so adding to it or comparing it numerically needs Double.parseDouble or
         * similar, which throws on null or non-numeric text.
         */
        @StringAlias(value = "credits")
        private String credits;

        @StringAlias(value = "email")
        private String email;

        @StringAlias(value = "firebase_id")
        private String firebaseId;

        @StringAlias(value = "last_active_at")
        private String lastActiveAt;

        @StringAlias(value = "membership_type")
        private String membershipType;

        @StringAlias(value = "mobile")
        private String mobile;

        @StringAlias(value = "updated_at")
        private String updatedAt;

        @StringAlias(value = "user_id")
        private String userId;

        @StringAlias(value = "user_role")
        private String userRole;

        public String getAccountStatus() {
            return accountStatus;
        }

        public String getAuthType() {
            return authType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCredits() {
            return credits;
        }

        public String getEmail() {
            return email;
        }

        public String getFirebaseId() {
            return firebaseId;
        }

        public String getLastActiveAt() {
            return lastActiveAt;
        }

        public String getMembershipType() {
            return membershipType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRole() {
            return userRole;
        }
    }

    /**
     * Each half is a separate reference that can be null on its own, so read getUserProfile() and
     * getUsers() with null checks.
     */
    public static class OnlineUserItem {
        @StringAlias(value = "user_profile")
        private UserProfileInfo userProfile;

        /**
         * Named users and keyed users, but it holds a single UserBaseInfo object, not a list.
         */
        @StringAlias(value = "users")
        private UserBaseInfo users;

        public UserProfileInfo getUserProfile() {
            return userProfile;
        }

        public UserBaseInfo getUsers() {
            return users;
        }
    }
}
