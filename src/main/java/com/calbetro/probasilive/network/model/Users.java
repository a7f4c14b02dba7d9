/*
 * Holds one user's profile, wallet balances and equipped cosmetic items as mutable private fields,
 * each tagged with a @StringAlias string and reached through plain getters and setters. Numeric
 * values are boxed Double or Integer, so any of them can be null. Dates, status values and the
 * seller-verified flag are kept as unparsed strings. A few helpers at the end derive display text
 * and yes/no checks from these fields, and each of them handles null fields without throwing.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class Users {

    @StringAlias("user_id")
    private String userId;

    @StringAlias("name")
    private String name;

    @StringAlias("email")
    private String email;

    @StringAlias("mobile")
    private String mobile;

    /**
     * Boxed, so an absent value stays null; two accessor pairs share this field, and only
     * getMy_coins turns null into 0.0.
     */
    @StringAlias("my_coins")
    private Double my_coins;

    /**
     * Substitutes 0.0 for a null field, so callers get a primitive they can use without a null
     * check.
     */
    public double getMy_coins() {
        return my_coins != null ? my_coins : 0.0;
    }

    /**
     * Takes a primitive, so after this call the field cannot be null until setMyCoins(null) is
     * called.
     */
    public void setMy_coins(double my_coins) {
        this.my_coins = my_coins;
    }

    @StringAlias("firebase_id")
    private String firebaseId;

    @StringAlias("fcm_token")
    private String fcmToken;

    @StringAlias("account_status")
    private String accountStatus;

    @StringAlias("user_bio")
    private String userBio;

    @StringAlias("dob")
    private String dob;

    @StringAlias("gender")
    private String gender;

    @StringAlias("country")
    private String country;

    @StringAlias("address")
    private String address;

    @StringAlias("profile_img")
    private String profileImg;

    @StringAlias("profile_img_full_url")
    private String profileImgFullUrl;

    /**
     * Nullable like diamonds; getCredits returns it raw, while getFormattedCredits turns it into
     * whole-number text.
     */
    @StringAlias("credits")
    private Double credits;

    @StringAlias("device_type")
    private String deviceType;

    @StringAlias("app_version")
    private String appVersion;

    @StringAlias("ip_address")
    private String ipAddress;

    @StringAlias("user_role")
    private String userRole;

    @StringAlias("auth_type")
    private String authType;

    @StringAlias("membership_type")
    private String membershipType;

    @StringAlias("last_active_at")
    private String lastActiveAt;

    @StringAlias("created_at")
    private String createdAt;

    @StringAlias("updated_at")
    private String updatedAt;

    @StringAlias("diamonds")
    private Double diamonds;

    /**
     * Each active_* id is a boxed Integer paired with a URL string; the id and its URL have
     * separate setters, so nothing here keeps the two in step.
     */
    @StringAlias("active_frame_id")
    private Integer activeFrameId;

    @StringAlias("active_frame_url")
    private String activeFrameUrl;

    @StringAlias("active_chat_bubble_id")
    private Integer activeChatBubbleId;

    @StringAlias("active_chat_bubble_url")
    private String activeChatBubbleUrl;

    @StringAlias("active_vehicles_id")
    private Integer activeVehiclesId;

    @StringAlias("active_vehicles_url")
    private String activeVehiclesUrl;

    @StringAlias("active_theme_id")
    private Integer activeThemeId;

    @StringAlias("active_theme_url")
    private String activeThemeUrl;

    /**
     * Kept as a String rather than a boolean, and its getter returns the text unchanged, so
     * callers compare that text themselves.
     */
    @StringAlias("isDiamondSellerVerified")
    private String isDiamondSellerVerified;

    /**
     * Both levels are boxed and stay null when never set, so unboxing them into an int needs a
     * null check first.
     */
    @StringAlias("male_level")
    private Integer maleLevel;

    @StringAlias("female_level")
    private Integer femaleLevel;

    @StringAlias("short_id")
    private String shortId;

    // Getters
    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getFirebaseId() { return firebaseId; }
    public String getFcmToken() { return fcmToken; }
    public String getAccountStatus() { return accountStatus; }
    public String getUserBio() { return userBio; }
    public String getDob() { return dob; }
    public String getGender() { return gender; }
    public String getCountry() { return country; }
    public String getAddress() { return address; }
    public String getProfileImg() { return profileImg; }
    public String getProfileImgFullUrl() { return profileImgFullUrl; }
    public Double getCredits() { return credits; }
    public String getDeviceType() { return deviceType; }
    public String getAppVersion() { return appVersion; }
    public String getIpAddress() { return ipAddress; }
    public String getUserRole() { return userRole; }
    public String getAuthType() { return authType; }
    public String getMembershipType() { return membershipType; }
    public String getLastActiveAt() { return lastActiveAt; }
    public String getCreatedAt() { return createdAt; }
    public String getUpdatedAt() { return updatedAt; }
    public Double getDiamonds() { return diamonds; }
    public Integer getActiveFrameId() { return activeFrameId; }
    public String getActiveFrameUrl() { return activeFrameUrl; }
    public Integer getActiveChatBubbleId() { return activeChatBubbleId; }
    public String getActiveChatBubbleUrl() { return activeChatBubbleUrl; }
    public Integer getActiveVehiclesId() { return activeVehiclesId; }
    public String getActiveVehiclesUrl() { return activeVehiclesUrl; }
    public Integer getActiveThemeId() { return activeThemeId; }
    public String getActiveThemeUrl() { return activeThemeUrl; }
    public String getIsDiamondSellerVerified() { return isDiamondSellerVerified; }
    public Integer getMaleLevel() { return maleLevel; }
    public Integer getFemaleLevel() { return femaleLevel; }

    public String getShortId() {
        return shortId;
    }

    /**
     * Returns the raw boxed value, which may be null, unlike getMy_coins, which substitutes 0.0.
     */
    public Double getMyCoins() {
        return my_coins;
    }

    /**
     * Accepts null, after which getMy_coins reports 0.0 and getMyCoins reports null.
     */
    public void setMyCoins(Double myCoins) {
        this.my_coins = myCoins;
    }

    // Setters
    public void setUserId(String userId) { this.userId = userId; }
    public void setName(String name) { this.name = name; }
    public void setEmail(String email) { this.email = email; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setFirebaseId(String firebaseId) { this.firebaseId = firebaseId; }
    public void setFcmToken(String fcmToken) { this.fcmToken = fcmToken; }
    public void setAccountStatus(String accountStatus) { this.accountStatus = accountStatus; }
    public void setUserBio(String userBio) { this.userBio = userBio; }
    public void setDob(String dob) { this.dob = dob; }
    public void setGender(String gender) { this.gender = gender; }
    public void setCountry(String country) { this.country = country; }
    public void setAddress(String address) { this.address = address; }
    public void setProfileImg(String profileImg) { this.profileImg = profileImg; }
    public void setProfileImgFullUrl(String profileImgFullUrl) { this.profileImgFullUrl = profileImgFullUrl; }
    public void setCredits(Double credits) { this.credits = credits; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
    public void setAuthType(String authType) { this.authType = authType; }
    public void setMembershipType(String membershipType) { this.membershipType = membershipType; }
    public void setLastActiveAt(String lastActiveAt) { this.lastActiveAt = lastActiveAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }
    public void setDiamonds(Double diamonds) { this.diamonds = diamonds; }
    public void setActiveFrameId(Integer activeFrameId) { this.activeFrameId = activeFrameId; }
    public void setActiveFrameUrl(String activeFrameUrl) { this.activeFrameUrl = activeFrameUrl; }
    public void setActiveChatBubbleId(Integer activeChatBubbleId) { this.activeChatBubbleId = activeChatBubbleId; }
    public void setActiveChatBubbleUrl(String activeChatBubbleUrl) { this.activeChatBubbleUrl = activeChatBubbleUrl; }
    public void setActiveVehiclesId(Integer activeVehiclesId) { this.activeVehiclesId = activeVehiclesId; }
    public void setActiveVehiclesUrl(String activeVehiclesUrl) { this.activeVehiclesUrl = activeVehiclesUrl; }
    public void setActiveThemeId(Integer activeThemeId) { this.activeThemeId = activeThemeId; }
    public void setActiveThemeUrl(String activeThemeUrl) { this.activeThemeUrl = activeThemeUrl; }
    public void setIsDiamondSellerVerified(String isDiamondSellerVerified) { this.isDiamondSellerVerified = isDiamondSellerVerified; }
    public void setMaleLevel(Integer maleLevel) { this.maleLevel = maleLevel; }
    public void setFemaleLevel(Integer femaleLevel) { this.femaleLevel = femaleLevel; }

    // Utility Methods
    public String getDisplayName() {
        // Null and "" both fall back to "Unknown User"; a name made only of spaces is not empty,
        // so it is returned as is.
        return (name != null && !name.isEmpty()) ? name : "Unknown User";
    }

    public String getDisplayId() {
        // Prefers a non-empty shortId, otherwise falls back to userId, which may itself be null,
        // so the result can be null.
        return (shortId != null && !shortId.isEmpty()) ? shortId : userId;
    }

    public String getFormattedCredits() {
        // A null balance shows as "0"; otherwise %.0f rounds half up to a whole number, so 12.5
        // gives "13" and 12.4 gives "12", written in the default locale's digits.
        if (credits == null) return "0";
        return String.format("%.0f", credits);
    }

    public boolean isPremiumMember() {
        // The literal comes first, so a null membershipType yields false instead of throwing; the
        // match ignores case, so "Premium" counts.
        return "premium".equalsIgnoreCase(membershipType);
    }

    public boolean isAccountActive() {
        // Uses the same null-safe, case-insensitive match as isPremiumMember, here against
        // "active".
        return "active".equalsIgnoreCase(accountStatus);
    }

    public boolean hasProfileImage() {
        // Looks only at profileImgFullUrl, so a user who has profileImg set but no full URL
        // reports false.
        return profileImgFullUrl != null && !profileImgFullUrl.isEmpty();
    }

    public boolean isProfileComplete() {
        // All four of name, userBio, dob and gender must be non-null and non-empty; email, mobile
        // and country play no part.
        return name != null && !name.isEmpty()
                && userBio != null && !userBio.isEmpty()
                && dob != null && !dob.isEmpty()
                && gender != null && !gender.isEmpty();
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields; a null string field appears quoted as 'null', while
        // a null credits value appears as bare null.
        return "User{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", credits=" + credits +
                ", membershipType='" + membershipType + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", userBio='" + userBio + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", profileImgFullUrl='" + profileImgFullUrl + '\'' +
                '}';
    }

}
