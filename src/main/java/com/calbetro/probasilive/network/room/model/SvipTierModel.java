/*
 * Carries one SVIP tier record as received: level, validity window, coin and experience figures,
 * and a set of perks. Each perk is an int status beside one or more image or color strings. Every
 * field is private and has only a getter, with no setter and no constructor that takes values, so
 * values can arrive only by being written into the fields directly, each bound to the key in its
 * @StringAlias. The class holds data only and does no checks or conversions. Being Serializable,
 * an instance can be written and restored whole through Java serialization.
 */
package com.calbetro.probasilive.network.room.model;

import java.io.Serializable;

import unnamed.StringAlias;

public class SvipTierModel implements Serializable {
    /**
     * Kept as an int rather than a boolean; nothing here maps it to true or false, so callers
     * decide which numbers count as active.
     */
    @StringAlias("is_active")
    private int isActive;

    /**
     * Record id, kept apart from svipId further down. When a key is missing, an int field keeps
     * Java's default 0, so 0 cannot be told from absent; that holds for every int field in this
     * class.
     */
    @StringAlias("id")
    private int id;

    /**
     * The level is a String, so if it holds numbers, ordering tiers needs parsing by the caller,
     * since comparing raw text puts "10" before "2".
     */
    @StringAlias("svip_level")
    private String svipLevel;

    /**
     * Taken as sent and not recomputed from startDate and expiryDate, since the class does no date
     * arithmetic.
     */
    @StringAlias("days_left")
    private int daysLeft;

    /**
     * Start and expiry dates stay raw strings with no parsing or format check here.
     */
    @StringAlias("start_date")
    private String startDate;

    @StringAlias("expiry_date")
    private String expiryDate;

    @StringAlias("purchase_coin")
    private int purchaseCoin;

    /**
     * No link between expNeeded and target is enforced; each is returned exactly as received.
     */
    @StringAlias("exp_needed")
    private int expNeeded;

    @StringAlias("target")
    private int target;

    @StringAlias("validity")
    private int validity;

    /**
     * From here on, each perk pairs an int status with a gift image string. The two are
     * independent, so an image may be set while the status is 0, or the reverse.
     */
    @StringAlias("special_profile_page_status")
    private int specialProfilePageStatus;

    @StringAlias("special_profile_page_gift_image")
    private String specialProfilePageGiftImage;

    @StringAlias("level_icon_status")
    private int levelIconStatus;

    @StringAlias("level_icon_gift_image")
    private String levelIconGiftImage;

    @StringAlias("room_frame_status")
    private int roomFrameStatus;

    @StringAlias("room_frame_gift_image")
    private String roomFrameGiftImage;

    @StringAlias("personal_decoration_status")
    private int personalDecorationStatus;

    @StringAlias("personal_decoration_gift_image")
    private String personalDecorationGiftImage;

    /**
     * The welcome-message perk has no image beside its status; its gift image and color are
     * separate fields further down.
     */
    @StringAlias("welcome_message_status")
    private int welcomeMessageStatus;

    @StringAlias("special_icon_status")
    private int specialIconStatus;

    @StringAlias("special_icon_gift_image")
    private String specialIconGiftImage;

    @StringAlias("special_medal_status")
    private int specialMedalStatus;

    @StringAlias("special_medal_gift_image")
    private String specialMedalGiftImage;

    @StringAlias("exclusive_badge_status")
    private int exclusiveBadgeStatus;

    @StringAlias("exclusive_badge_gift_image")
    private String exclusiveBadgeGiftImage;

    @StringAlias("exclusive_frame_status")
    private int exclusiveFrameStatus;

    @StringAlias("exclusive_frame_gift_image")
    private String exclusiveFrameGiftImage;

    @StringAlias("exclusive_mounts_status")
    private int exclusiveMountsStatus;

    @StringAlias("exclusive_mounts_gift_image")
    private String exclusiveMountsGiftImage;

    /**
     * Mounts are the one perk with a preview image besides its gift image.
     */
    @StringAlias("exclusive_mounts_preview_image")
    private String exclusiveMountsPreviewImage;

    @StringAlias("special_profile_page_color")
    private String specialProfilePageColor;

    @StringAlias("welcome_message_gift_image")
    private String welcomeMessageGiftImage;

    @StringAlias("welcome_message_color")
    private String welcomeMessageColor;

    @StringAlias("user_id")
    private String userId;

    @StringAlias("svip_id")
    private int svipId;

    // Getters


    public int getIsActive() {
        return isActive;
    }

    public int getId() {
        return id;
    }

    public String getSvipLevel() {
        return svipLevel;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getPurchaseCoin() {
        return purchaseCoin;
    }

    public int getExpNeeded() {
        return expNeeded;
    }

    public int getTarget() {
        return target;
    }

    public int getValidity() {
        return validity;
    }

    public int getSpecialProfilePageStatus() {
        return specialProfilePageStatus;
    }

    public String getSpecialProfilePageGiftImage() {
        return specialProfilePageGiftImage;
    }

    public int getLevelIconStatus() {
        return levelIconStatus;
    }

    public String getLevelIconGiftImage() {
        return levelIconGiftImage;
    }

    public int getRoomFrameStatus() {
        return roomFrameStatus;
    }

    public String getRoomFrameGiftImage() {
        return roomFrameGiftImage;
    }

    public int getPersonalDecorationStatus() {
        return personalDecorationStatus;
    }

    public String getPersonalDecorationGiftImage() {
        return personalDecorationGiftImage;
    }

    public int getWelcomeMessageStatus() {
        return welcomeMessageStatus;
    }

    public int getSpecialIconStatus() {
        return specialIconStatus;
    }

    public String getSpecialIconGiftImage() {
        return specialIconGiftImage;
    }

    public int getSpecialMedalStatus() {
        return specialMedalStatus;
    }

    public String getSpecialMedalGiftImage() {
        return specialMedalGiftImage;
    }

    public int getExclusiveBadgeStatus() {
        return exclusiveBadgeStatus;
    }

    public String getExclusiveBadgeGiftImage() {
        return exclusiveBadgeGiftImage;
    }

    public int getExclusiveFrameStatus() {
        return exclusiveFrameStatus;
    }

    public String getExclusiveFrameGiftImage() {
        return exclusiveFrameGiftImage;
    }

    public int getExclusiveMountsStatus() {
        return exclusiveMountsStatus;
    }

    public String getExclusiveMountsGiftImage() {
        return exclusiveMountsGiftImage;
    }

    public String getExclusiveMountsPreviewImage() {
        return exclusiveMountsPreviewImage;
    }

    public String getSpecialProfilePageColor() {
        return specialProfilePageColor;
    }

    public String getWelcomeMessageGiftImage() {
        return welcomeMessageGiftImage;
    }

    public String getWelcomeMessageColor() {
        return welcomeMessageColor;
    }

    public String getUserId() {
        return userId;
    }

    public int getSvipId() {
        return svipId;
    }
}
