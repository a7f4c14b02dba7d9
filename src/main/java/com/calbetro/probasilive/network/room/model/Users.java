/*
 * Mutable user record that combines account data, balances, active cosmetic items and profile
 * fields, each bound to a @StringAlias key and paired with a getter and a setter. On top of the
 * raw fields it offers a few derived reads for display text, account and membership checks and
 * profile completeness. Each is computed on every call from the current field values with nothing
 * cached, so a setter call shows at once. Numeric fields are boxed, so any of them can be null and
 * must be checked before unboxing.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class Users {
    @StringAlias("user_id")
    private String userId;
    @StringAlias("mobile")
    private String mobile;
    @StringAlias("email")
    private String email;
    @StringAlias("firebase_id")
    private String firebaseId;
    @StringAlias("auth_type")
    private String authType;
    @StringAlias("user_role")
    private String userRole;
    @StringAlias("membership_type")
    private String membershipType;
    /**
     * credits and diamonds are nullable Doubles; getFormattedCredits covers the null case for
     * credits, but getDiamonds returns the raw value.
     */
    @StringAlias("credits")
    private Double credits;
    @StringAlias("diamonds")
    private Double diamonds;
    /**
     * Despite the is prefix this is a String, so no boolean check is applied to it here.
     */
    @StringAlias("isDiamondSellerVerified")
    private String isDiamondSellerVerified;
    @StringAlias("country")
    private String country;
    @StringAlias("account_status")
    private String accountStatus;
    @StringAlias("created_at")
    private String createdAt;
    @StringAlias("updated_at")
    private String updatedAt;
    @StringAlias("device_type")
    private String deviceType;
    @StringAlias("app_version")
    private String appVersion;
    @StringAlias("last_active_at")
    private String lastActiveAt;
    @StringAlias("ip_address")
    private String ipAddress;
    @StringAlias("fcm_token")
    private String fcmToken;
    /**
     * Each active item has a nullable Integer id and a URL string. The class does not keep the two
     * in step, so setting one leaves the other unchanged.
     */
    @StringAlias("active_frame_id")
    private Integer activeFrameId;
    @StringAlias("active_frame_url")
    private String activeFrameUrl;
    @StringAlias("active_theme_id")
    private Integer activeThemeId;
    @StringAlias("active_theme_url")
    private String activeThemeUrl;
    @StringAlias("active_chat_bubble_id")
    private Integer activeChatBubbleId;
    @StringAlias("active_chat_bubble_url")
    private String activeChatBubbleUrl;
    @StringAlias("active_vehicles_id")
    private Integer activeVehiclesId;
    @StringAlias("active_vehicles_url")
    private String activeVehiclesUrl;
    /**
     * Separate nullable male and female levels; nothing here picks one based on gender.
     */
    @StringAlias("male_level")
    private Integer maleLevel;
    @StringAlias("female_level")
    private Integer femaleLevel;
    @StringAlias("name")
    private String name;
    @StringAlias("user_bio")
    private String userBio;
    @StringAlias("dob")
    private String dob;
    @StringAlias("gender")
    private String gender;
    @StringAlias("profile_img")
    private String profileImg;
    @StringAlias("profile_img_full_url")
    private String profileImgFullUrl;
    @StringAlias("address")
    private String address;

    /**
     * Setters assign without checks, so null or empty values are stored as given.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFirebaseId() { return firebaseId; }
    public void setFirebaseId(String firebaseId) { this.firebaseId = firebaseId; }
    public String getAuthType() { return authType; }
    public void setAuthType(String authType) { this.authType = authType; }
    public String getUserRole() { return userRole; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
    public String getMembershipType() { return membershipType; }
    public void setMembershipType(String membershipType) { this.membershipType = membershipType; }
    public Double getCredits() { return credits; }
    public void setCredits(Double credits) { this.credits = credits; }
    public Double getDiamonds() { return diamonds; }
    public void setDiamonds(Double diamonds) { this.diamonds = diamonds; }
    public String getIsDiamondSellerVerified() { return isDiamondSellerVerified; }
    public void setIsDiamondSellerVerified(String isDiamondSellerVerified) { this.isDiamondSellerVerified = isDiamondSellerVerified; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getAccountStatus() { return accountStatus; }
    public void setAccountStatus(String accountStatus) { this.accountStatus = accountStatus; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getLastActiveAt() { return lastActiveAt; }
    public void setLastActiveAt(String lastActiveAt) { this.lastActiveAt = lastActiveAt; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getFcmToken() { return fcmToken; }
    public void setFcmToken(String fcmToken) { this.fcmToken = fcmToken; }
    public Integer getActiveFrameId() { return activeFrameId; }
    public void setActiveFrameId(Integer activeFrameId) { this.activeFrameId = activeFrameId; }
    public String getActiveFrameUrl() { return activeFrameUrl; }
    public void setActiveFrameUrl(String activeFrameUrl) { this.activeFrameUrl = activeFrameUrl; }
    public Integer getActiveThemeId() { return activeThemeId; }
    public void setActiveThemeId(Integer activeThemeId) { this.activeThemeId = activeThemeId; }
    public String getActiveThemeUrl() { return activeThemeUrl; }
    public void setActiveThemeUrl(String activeThemeUrl) { this.activeThemeUrl = activeThemeUrl; }
    public Integer getActiveChatBubbleId() { return activeChatBubbleId; }
    public void setActiveChatBubbleId(Integer activeChatBubbleId) { this.activeChatBubbleId = activeChatBubbleId; }
    public String getActiveChatBubbleUrl() { return activeChatBubbleUrl; }
    public void setActiveChatBubbleUrl(String activeChatBubbleUrl) { this.activeChatBubbleUrl = activeChatBubbleUrl; }
    public Integer getActiveVehiclesId() { return activeVehiclesId; }
    public void setActiveVehiclesId(Integer activeVehiclesId) { this.activeVehiclesId = activeVehiclesId; }
    public String getActiveVehiclesUrl() { return activeVehiclesUrl; }
    public void setActiveVehiclesUrl(String activeVehiclesUrl) { this.activeVehiclesUrl = activeVehiclesUrl; }
    public Integer getMaleLevel() { return maleLevel; }
    public void setMaleLevel(Integer maleLevel) { this.maleLevel = maleLevel; }
    public Integer getFemaleLevel() { return femaleLevel; }
    public void setFemaleLevel(Integer femaleLevel) { this.femaleLevel = femaleLevel; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUserBio() { return userBio; }
    public void setUserBio(String userBio) { this.userBio = userBio; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getProfileImg() { return profileImg; }
    public void setProfileImg(String profileImg) { this.profileImg = profileImg; }
    public String getProfileImgFullUrl() { return profileImgFullUrl; }
    public void setProfileImgFullUrl(String profileImgFullUrl) { this.profileImgFullUrl = profileImgFullUrl; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    /**
     * Renders credits with no decimals. %.0f rounds half up, so 12.5 gives "13" and 12.4 gives
     * "12", while null gives "0".
     */
    public String getFormattedCredits() {
        return credits != null ? String.format("%.0f", credits) : "0";
    }

    /**
     * Only null or an empty string falls back to "Unknown User"; a name made of spaces is returned
     * as it is.
     */
    public String getDisplayName() {
        return (name != null && !name.isEmpty()) ? name : "Unknown User";
    }

    /**
     * Calling equalsIgnoreCase on the literal keeps this from throwing when accountStatus is null,
     * which yields false; "ACTIVE" and "active" both yield true.
     */
    public boolean isAccountActive() {
        return "active".equalsIgnoreCase(accountStatus);
    }

    /**
     * Same null-tolerant, case-insensitive match against membershipType, so only a value equal to
     * premium, ignoring case, counts.
     */
    public boolean isPremiumMember() {
        return "premium".equalsIgnoreCase(membershipType);
    }

    /**
     * Looks only at the full URL, so a set profileImg with an empty profileImgFullUrl still gives
     * false.
     */
    public boolean hasProfileImage() {
        return profileImgFullUrl != null && !profileImgFullUrl.isEmpty();
    }

    /**
     * True only when name, bio, date of birth and gender are all non-null and non-empty. Address
     * and images are not required, and a bio of "" alone makes it false.
     */
    public boolean isProfileComplete() {
        return name != null && !name.isEmpty() &&
                userBio != null && !userBio.isEmpty() &&
                dob != null && !dob.isEmpty() &&
                gender != null && !gender.isEmpty();
    }

    /**
     * Prints a fixed subset of fields under the label User{, with null fields shown as the text
     * null. credits goes through Double's own text, so 12.0 prints as 12.0 rather than the "12"
     * from getFormattedCredits.
     */
    @Override
    public String toString() {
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
