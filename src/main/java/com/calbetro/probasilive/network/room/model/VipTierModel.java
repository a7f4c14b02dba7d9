/*
 * Describes one VIP tier as received: a base and a discounted coin price, a level label, target
 * and validity numbers, and a set of perks, each stored as an int status and some also with an
 * image and two colour strings. Every perk check compares its status to exactly 1, and
 * getEffectivePrice picks between the two prices, preferring a positive discount. There is no
 * constructor or setter, so each field keeps whatever value the object was populated with, or 0 or
 * null if none.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

/**
 * Represents a single VIP tier.
 *
 * Status fields:
 *   _status == 1 means the feature is enabled.
 *   Any other value means the feature is disabled.
 */
public class VipTierModel {

    @StringAlias("id")
    private int id;
    /**
     * This is the base price, which getEffectivePrice uses whenever discounted_coin is 0 or below.
     */
    @StringAlias("purchase_coin")
    private int purchaseCoin;
    @StringAlias("discounted_coin")
    private int discountedCoin;
    @StringAlias("vip_level")
    private String vipLevel;
    @StringAlias("target")
    private int target;
    @StringAlias("validity")
    private int validity;

    // ─── Status fields (1 = enabled) ───
    @StringAlias("anti_effect_status")
    private int antiEffectStatus;
    /**
     * anti_effect_status, just above, gates both isAntiEffectEnabled and isVehicleEnabled, so
     * changing how it is read changes both features.
     */
    @StringAlias("anti_effect_gift_image")
    private String antiEffectGiftImage;

    @StringAlias("colored_username_status")
    private int coloredUsernameStatus;
    @StringAlias("colored_username_gift_image")
    private String coloredUsernameGiftImage;
    /**
     * The two colour values are kept as raw strings; nothing here parses or checks their format,
     * and the nickname colours below work the same way.
     */
    @StringAlias("colored_username_color1")
    private String coloredUsernameColor1;
    @StringAlias("colored_username_color2")
    private String coloredUsernameColor2;

    @StringAlias("unlimited_message_status")
    private int unlimitedMessageStatus;

    @StringAlias("antikick_status")
    private int antiKickStatus;

    @StringAlias("frame_status")
    private int frameStatus;
    @StringAlias("frame_gift_image")
    private String frameGiftImage;

    @StringAlias("special_icon_status")
    private int specialIconStatus;

    @StringAlias("exclusive_nickname_status")
    private int exclusiveNicknameStatus;
    @StringAlias("exclusive_nickname_gift_image")
    private String exclusiveNicknameGiftImage;
    @StringAlias("exclusive_nickname_color1")
    private String exclusiveNicknameColor1;
    @StringAlias("exclusive_nickname_color2")
    private String exclusiveNicknameColor2;

    @StringAlias("rank_the_top_status")
    private int rankTheTopStatus;
    @StringAlias("rank_the_top_gift_image")
    private String rankTheTopGiftImage;

    @StringAlias("level_icon_status")
    private int levelIconStatus;
    @StringAlias("level_icon_gift_image")
    private String levelIconGiftImage;

    @StringAlias("medal_status")
    private int medalStatus;

    @StringAlias("take_mic_free_status")
    private int takeMicFreeStatus;

    @StringAlias("lock_room_status")
    private int lockRoomStatus;
    @StringAlias("lock_room_gift_image")
    private String lockRoomGiftImage;

    @StringAlias("profile_card_status")
    private int profileCardStatus;
    @StringAlias("profile_card_gift_image")
    private String profileCardGiftImage;

    // ─── Getters ───
    public int getId() { return id; }
    public int getPurchaseCoin() { return purchaseCoin; }
    /** Returns the effective purchase price: discounted_coin if > 0, otherwise purchase_coin. */
    public int getEffectivePrice() { return discountedCoin > 0 ? discountedCoin : purchaseCoin; }
    /**
     * getEffectivePrice reads this: with purchase_coin 500 and discounted_coin 400 it returns 400,
     * while a discounted_coin of 0 or -10 makes it fall back to 500.
     */
    public int getDiscountedCoin() { return discountedCoin; }
    public String getVipLevel() { return vipLevel; }
    public int getTarget() { return target; }
    public int getValidity() { return validity; }

    // ─── Boolean status checks (status == 1 = enabled) ───
    public boolean isAntiEffectEnabled() { return antiEffectStatus == 1; }
    public String getAntiEffectGiftImage() { return antiEffectGiftImage; }

    /**
     * Exactly 1 enables a perk; 0, 2 or -1 all read as disabled, and a status that was never
     * filled stays 0 and so reads as disabled.
     */
    public boolean isColoredUsernameEnabled() { return coloredUsernameStatus == 1; }
    public String getColoredUsernameGiftImage() { return coloredUsernameGiftImage; }
    public String getColoredUsernameColor1() { return coloredUsernameColor1; }
    public String getColoredUsernameColor2() { return coloredUsernameColor2; }

    public boolean isUnlimitedMessageEnabled() { return unlimitedMessageStatus == 1; }

    public boolean isAntiKickEnabled() { return antiKickStatus == 1; }

    public boolean isFrameEnabled() { return frameStatus == 1; }
    /**
     * Image getters return the stored string unchanged, including null, whether or not the
     * matching perk is enabled.
     */
    public String getFrameGiftImage() { return frameGiftImage; }

    public boolean isSpecialIconEnabled() { return specialIconStatus == 1; }

    public boolean isExclusiveNicknameEnabled() { return exclusiveNicknameStatus == 1; }
    public String getExclusiveNicknameGiftImage() { return exclusiveNicknameGiftImage; }
    public String getExclusiveNicknameColor1() { return exclusiveNicknameColor1; }
    public String getExclusiveNicknameColor2() { return exclusiveNicknameColor2; }

    public boolean isRankTheTopEnabled() { return rankTheTopStatus == 1; }

    public boolean isLevelIconEnabled() { return levelIconStatus == 1; }
    public String getLevelIconGiftImage() { return levelIconGiftImage; }

    /**
     * Perks such as medal, special icon and take-mic-free have only a status and no image or
     * colour fields.
     */
    public boolean isMedalEnabled() { return medalStatus == 1; }

    public boolean isTakeMicFreeEnabled() { return takeMicFreeStatus == 1; }

    public boolean isLockRoomEnabled() { return lockRoomStatus == 1; }

    public boolean isProfileCardEnabled() { return profileCardStatus == 1; }

    /** The vehicle feature follows the anti-effect status. */
    public boolean isVehicleEnabled() { return isAntiEffectEnabled(); }
}
