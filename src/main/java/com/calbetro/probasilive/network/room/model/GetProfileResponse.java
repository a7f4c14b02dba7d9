/*
 * Models a user profile reply in three parts beside a success flag and message: active
 * decorations, a UserProfileData block with personal details, cover images and face-auth data, and
 * a UsersData block with account, balance, level and active-item URLs. Every top-level field has a
 * getter and setter, so the whole reply can be rebuilt or patched by other code. The nested blocks
 * are reached through getUser_profile() and getUsers(), and either returns null if that block was
 * never set. Both nested classes are static, so each can be created and passed around on its own.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.ActiveDecorations;

import unnamed.StringAlias;

public class GetProfileResponse {

    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("active_decorations")
    private ActiveDecorations activeDecorations;

    /**
     * Both the field and its accessors keep the snake_case name user_profile, unlike the camelCase
     * fields beside it.
     */
    @StringAlias("user_profile")
    private UserProfileData user_profile;

    @StringAlias("users")
    private UsersData users;

    /**
     * Returns the held ActiveDecorations object itself, not a copy.
     */
    public ActiveDecorations getActiveDecorations() { return activeDecorations; }
    public String getMessage()             { return message; }
    public UserProfileData getUser_profile() { return user_profile; }
    public UsersData getUsers()             { return users; }
    public boolean isSuccess()             { return success; }

    public void setActiveDecorations(ActiveDecorations activeDecorations) { this.activeDecorations = activeDecorations; }
    public void setMessage(String message)             { this.message = message; }
    public void setSuccess(boolean success)             { this.success = success; }
    public void setUser_profile(UserProfileData user_profile) { this.user_profile = user_profile; }
    public void setUsers(UsersData users)             { this.users = users; }

    /**
     * Holds the profile details. Setters exist for address, country, dob, gender, name, both
     * profile image fields and user_bio only; the cover images, update counts and face-auth fields
     * can be read but not set through this class.
     */
    public static class UserProfileData {

        @StringAlias("address")
        private String address;

        @StringAlias("chill_cover_img")
        private String chill_cover_img;

        /**
         * The chill and prof cover images each pair with their own update count; both counts are
         * ints and nothing here increments or limits them.
         */
        @StringAlias("chill_update_count")
        private int chill_update_count;

        @StringAlias("country")
        private String country;

        @StringAlias("dob")
        private String dob;

        @StringAlias("face_auth_img")
        private String face_auth_img;

        /**
         * Held as one String, while FaceAuthRequest sends the embedding as List<Float>; any
         * conversion between the two forms happens outside this class.
         */
        @StringAlias("face_embedding")
        private String face_embedding;

        @StringAlias("gender")
        private String gender;

        @StringAlias("name")
        private String name;

        @StringAlias("prof_cover_img")
        private String prof_cover_img;

        @StringAlias("prof_update_count")
        private int prof_update_count;

        /**
         * profile_img and profile_img_full_url are stored separately and set independently, so
         * updating one does not change the other.
         */
        @StringAlias("profile_img")
        private String profile_img;

        @StringAlias("profile_img_full_url")
        private String profile_img_full_url;

        @StringAlias("user_bio")
        private String user_bio;

        public String getAddress()               { return address; }
        public String getChill_cover_img()       { return chill_cover_img; }
        public int getChill_update_count()       { return chill_update_count; }
        public String getCountry()               { return country; }
        public String getDob()                   { return dob; }
        public String getFace_auth_img()         { return face_auth_img; }
        public String getFace_embedding()        { return face_embedding; }
        public String getGender()                { return gender; }
        public String getName()                  { return name; }
        public String getProf_cover_img()        { return prof_cover_img; }
        public int getProf_update_count()        { return prof_update_count; }
        public String getProfile_img()           { return profile_img; }
        public String getProfile_img_full_url()  { return profile_img_full_url; }
        public String getUser_bio()               { return user_bio; }

        public void setAddress(String address)                       { this.address = address; }
        public void setCountry(String country)                       { this.country = country; }
        public void setDob(String dob)                               { this.dob = dob; }
        public void setGender(String gender)                         { this.gender = gender; }
        public void setName(String name)                             { this.name = name; }
        public void setProfile_img(String profile_img)               { this.profile_img = profile_img; }
        public void setProfile_img_full_url(String profile_img_full_url) { this.profile_img_full_url = profile_img_full_url; }
        public void setUser_bio(String user_bio)                     { this.user_bio = user_bio; }
    }

    /**
     * Holds account data. Most getters keep the snake_case field names, but the level, recharge,
     * seller-credit and active-URL accessors use camelCase, and some pairs differ in style, such
     * as getFemaleLevel with setFemale_level; callers must use the exact names shown.
     */
    public static class UsersData {

        /**
         * user_id and firebase_id are separate String ids, each with its own getter and setter.
         */
        @StringAlias("user_id")
        private String user_id;

        @StringAlias("account_status")
        private String account_status;

        @StringAlias("auth_type")
        private String auth_type;

        @StringAlias("country_code")
        private String country_code;

        @StringAlias("created_at")
        private String created_at;

        /**
         * credits is a String while diamonds, seller_credits and both recharge totals are doubles,
         * so credit arithmetic needs parsing first and the doubles carry binary rounding, e.g. 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        @StringAlias("credits")
        private String credits;

        @StringAlias("diamonds")
        private double diamonds;

        @StringAlias("email")
        private String email;

        /**
         * female_level and male_level are separate ints; which one applies is not decided here.
         */
        @StringAlias("female_level")
        private int female_level;

        @StringAlias("male_level")
        private int male_level;

        @StringAlias("membership_type")
        private String membership_type;

        @StringAlias("mobile")
        private String mobile;

        @StringAlias("firebase_id")
        private String firebase_id;

        /**
         * The four active_*_url fields each hold one URL; their accessors sit at the end of the
         * class and use camelCase names.
         */
        @StringAlias("active_frame_url")
        private String active_frame_url;

        @StringAlias("active_theme_url")
        private String active_theme_url;

        @StringAlias("active_chat_bubble_url")
        private String active_chat_bubble_url;

        @StringAlias("active_vehicles_url")
        private String active_vehicles_url;

        @StringAlias("last_active_at")
        private String last_active_at;

        /**
         * Stored as an int and has no setter; isBonusClaimed() is its only reader.
         */
        @StringAlias("is_bonus_claimed")
        private int is_bonus_claimed;

        @StringAlias("user_role")
        private String user_role;

        @StringAlias("updated_at")
        private String updated_at;

        /**
         * total_recharge and lifetime_recharge are two distinct doubles with their own getters and
         * setters; nothing here keeps one at or above the other.
         */
        @StringAlias("total_recharge")
        private double total_recharge;

        @StringAlias("lifetime_recharge")
        private double lifetime_recharge;

        @StringAlias("seller_credits")
        private double seller_credits;

        /**
         * Unlike its neighbours the alias is camelCase, and the value is a String rather than a
         * boolean or int, so any check on it works on its text.
         */
        @StringAlias("isDiamondSellerVerified")
        private String isDiamondSellerVerified;

        public String getAccount_status() { return account_status; }
        public String getAuth_type() { return auth_type; }
        public String getCountry_code() { return country_code; }
        public String getCreated_at() { return created_at; }
        public String getCredits() { return credits; }
        public double getDiamonds() { return diamonds; }
        public String getEmail() { return email; }
        public int getFemaleLevel() { return female_level; }
        public String getFirebase_id() { return firebase_id; }
        public String getIsDiamondSellerVerified() { return isDiamondSellerVerified; }
        public String getLast_active_at() { return last_active_at; }
        public double getLifetimeRecharge() { return lifetime_recharge; }
        public int getMaleLevel() { return male_level; }
        public String getMembership_type() { return membership_type; }
        public String getMobile() { return mobile; }
        public double getSellerCredits() { return seller_credits; }
        public double getTotalRecharge() { return total_recharge; }
        public String getUpdated_at() { return updated_at; }
        public String getUser_id() { return user_id; }
        public String getUser_role() { return user_role; }
        /**
         * Returns true only when the stored int is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean isBonusClaimed() { return is_bonus_claimed == 1; }
        public void setAccount_status(String account_status) { this.account_status = account_status; }

        public void setAuth_type(String auth_type) { this.auth_type = auth_type; }

        public void setCountry_code(String country_code) { this.country_code = country_code; }

        public void setCreated_at(String created_at) { this.created_at = created_at; }

        public void setCredits(String credits) { this.credits = credits; }

        public void setDiamonds(double diamonds) { this.diamonds = diamonds; }

        public void setEmail(String email) { this.email = email; }

        public void setFemale_level(int female_level) { this.female_level = female_level; }

        public void setFirebase_id(String firebase_id) { this.firebase_id = firebase_id; }

        public void setIsDiamondSellerVerified(String isDiamondSellerVerified) { this.isDiamondSellerVerified = isDiamondSellerVerified; }

        public void setLast_active_at(String last_active_at) { this.last_active_at = last_active_at; }

        public void setLifetimeRecharge(double lifetime_recharge) { this.lifetime_recharge = lifetime_recharge; }

        public void setMale_level(int male_level) { this.male_level = male_level; }

        public void setMembership_type(String membership_type) { this.membership_type = membership_type; }

        public void setMobile(String mobile) { this.mobile = mobile; }

        public void setSellerCredits(double seller_credits) { this.seller_credits = seller_credits; }

        public void setTotalRecharge(double total_recharge) { this.total_recharge = total_recharge; }

        public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }

        public void setUser_id(String user_id) { this.user_id = user_id; }

        public void setUser_role(String user_role) { this.user_role = user_role; }

        public String getActiveFrameUrl() { return active_frame_url; }
        public String getActiveThemeUrl() { return active_theme_url; }
        public String getActiveChatBubbleUrl() { return active_chat_bubble_url; }

        public void setActiveFrameUrl(String active_frame_url) { this.active_frame_url = active_frame_url; }
        public void setActiveThemeUrl(String active_theme_url) { this.active_theme_url = active_theme_url; }
        public void setActiveChatBubbleUrl(String active_chat_bubble_url) { this.active_chat_bubble_url = active_chat_bubble_url; }

        public String getActiveVehiclesUrl() { return active_vehicles_url; }
        public void setActiveVehiclesUrl(String active_vehicles_url) { this.active_vehicles_url = active_vehicles_url; }
    }
}
