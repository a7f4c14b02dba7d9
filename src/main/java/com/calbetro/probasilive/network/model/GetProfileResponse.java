/*
 * Holds the profile reply: besides the success flag and message, it has three nested parts.
 * UserProfileData holds personal details, UsersData holds user account fields, and a separate
 * ActiveDecorations object completes the set. UserProfileData and UsersData are static nested
 * classes, so they can be created and read without an outer GetProfileResponse. Most fields have a
 * getter and setter pair, but several are getter-only, and getter names sometimes drop the
 * underscores that the field and setter keep. The nested objects are plain references, so any of
 * them may be null, and callers must check before reading their fields.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class GetProfileResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    /**
     * The field keeps the snake_case name user_profile, and so do its getter and setter
     * (getUser_profile, setUser_profile).
     */
    @StringAlias("user_profile")
    private UserProfileData user_profile;

    @StringAlias("users")
    private UsersData users;

    /**
     * Kept apart from the four active_*_url strings in UsersData; nothing in this class ties the
     * two together, so each must be read on its own.
     */
    @StringAlias("active_decorations")
    private ActiveDecorations activeDecorations;

    /**
     * Returns the stored flag, which starts false, so a response whose flag was never assigned
     * reads as a failure.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Setters replace fields directly with no checks, letting a caller build or adjust a response
     * object by hand.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserProfileData getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserProfileData user_profile) {
        this.user_profile = user_profile;
    }

    public UsersData getUsers() {
        return users;
    }

    public void setUsers(UsersData users) {
        this.users = users;
    }

    public ActiveDecorations getActiveDecorations() {
        return activeDecorations;
    }

    public void setActiveDecorations(ActiveDecorations activeDecorations) {
        this.activeDecorations = activeDecorations;
    }

    /**
     * Personal profile details, mostly strings; the two update counts are ints that stay 0 when
     * never assigned.
     */
    public static class UserProfileData {

        @StringAlias("name")
        private String name;

        @StringAlias("dob")
        private String dob;

        @StringAlias("address")
        private String address;

        @StringAlias("gender")
        private String gender;

        @StringAlias("country")
        private String country;

        /**
         * Both cover image fields and the two update counts have getters only, so code outside the
         * class can read them but not change them.
         */
        @StringAlias("prof_cover_img")
        private String prof_cover_img;

        @StringAlias("chill_cover_img")
        private String chill_cover_img;

        @StringAlias("profile_img")
        private String profile_img;

        /**
         * Stored separately from profile_img, and setting one leaves the other unchanged; a caller
         * that changes the image must set both to keep them in step.
         */
        @StringAlias("profile_img_full_url")
        private String profile_img_full_url;

        @StringAlias("user_bio")
        private String user_bio;

        @StringAlias("chill_update_count")
        private int chill_update_count;

        @StringAlias("prof_update_count")
        private int prof_update_count;

        /**
         * The face fields are strings with getters only; this class neither parses face_embedding
         * nor checks its format.
         */
        @StringAlias("face_auth_img")
        private String face_auth_img;


        @StringAlias("face_embedding")
        private String face_embedding;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProf_cover_img() {
            return prof_cover_img;
        }

        public String getChill_cover_img() {
            return chill_cover_img;
        }

        public String getProfile_img() {
            return profile_img;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        public String getProfile_img_full_url() {
            return profile_img_full_url;
        }

        public void setProfile_img_full_url(String profile_img_full_url) {
            this.profile_img_full_url = profile_img_full_url;
        }

        public String getUser_bio() {
            return user_bio;
        }

        public void setUser_bio(String user_bio) {
            this.user_bio = user_bio;
        }

        public int getChill_update_count() {
            return chill_update_count;
        }

        public int getProf_update_count() {
            return prof_update_count;
        }

        public String getFace_auth_img() {
            return face_auth_img;
        }

        public String getFace_embedding() {
            return face_embedding;
        }
    }

    /**
     * User account data. The coin and recharge amounts are doubles, but credits is held as a
     * string, so any numeric use of credits needs parsing by the caller.
     */
    public static class UsersData {

        @StringAlias("user_id")
        private String user_id;

        @StringAlias("email")
        private String email;

        @StringAlias("mobile")
        private String mobile;

        @StringAlias("country_code")
        private String country_code;

        @StringAlias("firebase_id")
        private String firebase_id;

        /**
         * user_role, auth_type and account_status are free strings with no allowed values defined
         * here, so comparisons depend on the exact text, including case.
         */
        @StringAlias("user_role")
        private String user_role;

        @StringAlias("auth_type")
        private String auth_type;

        /**
         * Amounts here are doubles, so sums and comparisons carry floating-point rounding; for
         * example, 0.1 + 0.2 yields 0.30000000000000004.
         */
        @StringAlias("my_coins")
        private double my_coins;

        @StringAlias("game_reward")
        private double game_reward;

        @StringAlias("lifetime_recharge")
        private double lifetime_recharge;

        @StringAlias("total_recharge")
        private double total_recharge;

        /**
         * Two separate level ints are kept, and nothing here picks one of them, so the caller
         * decides which applies.
         */
        @StringAlias("male_level")
        private int male_level;

        @StringAlias("female_level")
        private int female_level;

        @StringAlias("membership_type")
        private String membership_type;

        @StringAlias("credits")
        private String credits;

        /**
         * Timestamps are kept as raw strings with no parsing, so ordering or date arithmetic
         * requires the caller to parse them first.
         */
        @StringAlias("created_at")
        private String created_at;

        @StringAlias("updated_at")
        private String updated_at;

        @StringAlias("account_status")
        private String account_status;

        /**
         * Held as a String, not a boolean, so a check must compare its text rather than test it as
         * a flag.
         */
        @StringAlias("isDiamondSellerVerified")
        private String isDiamondSellerVerified;

        @StringAlias("last_active_at")
        private String last_active_at;

        // 1 when claimed, otherwise 0
        @StringAlias("is_bonus_claimed")
        private int level_bonus_claimed;

        /**
         * Each active URL field is null until assigned, so callers loading images from them must
         * check for null first.
         */
        @StringAlias("active_theme_url")
        private String activeThemeUrl;

        @StringAlias("active_frame_url")
        private String activeFrameUrl;

        @StringAlias("active_chat_bubble_url")
        private String activeChatBubbleUrl;

        @StringAlias("active_vehicles_url")
        private String activeVehiclesUrl;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getFirebase_id() {
            return firebase_id;
        }

        public void setFirebase_id(String firebase_id) {
            this.firebase_id = firebase_id;
        }

        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public double getMy_coins() {
            return my_coins;
        }

        public void setMy_coins(double my_coins) {
            this.my_coins = my_coins;
        }

        /**
         * The getters and setters for game_reward, lifetime_recharge and total_recharge use
         * camelCase names, while the fields stay snake_case.
         */
        public double getGameReward() {
            return game_reward;
        }

        public void setGameReward(double game_reward) {
            this.game_reward = game_reward;
        }

        public double getLifetimeRecharge() {
            return lifetime_recharge;
        }

        public void setLifetimeRecharge(double lifetime_recharge) {
            this.lifetime_recharge = lifetime_recharge;
        }

        public double getTotalRecharge() {
            return total_recharge;
        }

        public void setTotalRecharge(double total_recharge) {
            this.total_recharge = total_recharge;
        }

        public int getMaleLevel() {
            return male_level;
        }

        /**
         * This setter keeps the underscore (setMale_level), while its getter is getMaleLevel; both
         * read and write male_level, and the female pair follows the same pattern.
         */
        public void setMale_level(int male_level) {
            this.male_level = male_level;
        }

        public int getFemaleLevel() {
            return female_level;
        }

        public void setFemale_level(int female_level) {
            this.female_level = female_level;
        }

        public String getMembership_type() {
            return membership_type;
        }

        public void setMembership_type(String membership_type) {
            this.membership_type = membership_type;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getAccount_status() {
            return account_status;
        }

        public void setAccount_status(String account_status) {
            this.account_status = account_status;
        }

        public String getIsDiamondSellerVerified() {
            return isDiamondSellerVerified;
        }

        public void setIsDiamondSellerVerified(String isDiamondSellerVerified) {
            this.isDiamondSellerVerified = isDiamondSellerVerified;
        }

        public String getLast_active_at() {
            return last_active_at;
        }

        public void setLast_active_at(String last_active_at) {
            this.last_active_at = last_active_at;
        }

        /**
         * Reads the int bound to is_bonus_claimed and returns true only for exactly 1. A value of
         * 0, a never-assigned field, or any other number such as 2 gives false. No setter exists
         * for this value.
         */
        public boolean isBonusClaimed() {
            return level_bonus_claimed == 1;
        }

        public String getActiveThemeUrl() {
            return activeThemeUrl;
        }

        /**
         * The four active URL setters take the value as v and store it unchanged, null included.
         */
        public void setActiveThemeUrl(String v) {
            this.activeThemeUrl = v;
        }

        public String getActiveFrameUrl() {
            return activeFrameUrl;
        }

        public void setActiveFrameUrl(String v) {
            this.activeFrameUrl = v;
        }

        public String getActiveChatBubbleUrl() {
            return activeChatBubbleUrl;
        }

        public void setActiveChatBubbleUrl(String v) {
            this.activeChatBubbleUrl = v;
        }

        public String getActiveVehiclesUrl() {
            return activeVehiclesUrl;
        }

        public void setActiveVehiclesUrl(String v) {
            this.activeVehiclesUrl = v;
        }
    }

}
