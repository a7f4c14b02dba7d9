/*
 * Describes the user's active VIP: a has_vip flag, a success flag and ActiveVipData with name
 * colors, gift image links, expiry date, days left, level and per-feature status numbers. The
 * feature statuses and is_active are stored as int and not exposed raw. Each boolean accessor
 * returns true only when its number equals exactly 1. The colors come in pairs, color1 and color2,
 * one pair for the colored username and one for the exclusive nickname.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class MyVipResponse {
    @StringAlias(value = "data")
    private ActiveVipData data;

    @StringAlias(value = "has_vip")
    private boolean hasVip;

    @StringAlias(value = "success")
    private boolean success;

    public ActiveVipData getData() {
        return data;
    }

    public boolean isHasVip() {
        return hasVip;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The status ints are private with no getters, so callers see them only through the isXxx()
     * checks below, where any value other than 1, such as 0, 2 or -1, reads as false.
     */
    public static class ActiveVipData {
        @StringAlias(value = "colored_username_color1")
        private String coloredUsernameColor1;

        @StringAlias(value = "colored_username_color2")
        private String coloredUsernameColor2;

        @StringAlias(value = "colored_username_status")
        private int coloredUsernameStatus;

        /**
         * Both daysLeft and expiryDate are stored and neither is computed from the other here, so
         * they can disagree if the values given do.
         */
        @StringAlias(value = "days_left")
        private int daysLeft;

        @StringAlias(value = "exclusive_nickname_color1")
        private String exclusiveNicknameColor1;

        @StringAlias(value = "exclusive_nickname_color2")
        private String exclusiveNicknameColor2;

        @StringAlias(value = "exclusive_nickname_status")
        private int exclusiveNicknameStatus;

        @StringAlias(value = "expiry_date")
        private String expiryDate;

        @StringAlias(value = "id")
        private int id;

        /**
         * The field isActive is an int while the method isActive() returns a boolean, so the same
         * name stands for two types, and the raw number cannot be read from outside.
         */
        @StringAlias(value = "is_active")
        private int isActive;

        @StringAlias(value = "level_icon_gift_image")
        private String levelIconGiftImage;

        @StringAlias(value = "lock_room_gift_image")
        private String lockRoomGiftImage;

        @StringAlias(value = "lock_room_status")
        private int lockRoomStatus;

        @StringAlias(value = "profile_card_gift_image")
        private String profileCardGiftImage;

        @StringAlias(value = "profile_card_status")
        private int profileCardStatus;

        @StringAlias(value = "take_mic_free_gift_image")
        private String takeMicFreeGiftImage;

        @StringAlias(value = "take_mic_free_status")
        private int takeMicFreeStatus;

        @StringAlias(value = "target")
        private int target;

        @StringAlias(value = "vip_id")
        private int vipId;

        @StringAlias(value = "vip_level")
        private String vipLevel;

        public String getColoredUsernameColor1() {
            return coloredUsernameColor1;
        }

        public String getColoredUsernameColor2() {
            return coloredUsernameColor2;
        }

        public int getDaysLeft() {
            return daysLeft;
        }

        public String getExclusiveNicknameColor1() {
            return exclusiveNicknameColor1;
        }

        public String getExclusiveNicknameColor2() {
            return exclusiveNicknameColor2;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public int getId() {
            return id;
        }

        public String getLevelIconGiftImage() {
            return levelIconGiftImage;
        }

        public String getLockRoomGiftImage() {
            return lockRoomGiftImage;
        }

        public String getProfileCardGiftImage() {
            return profileCardGiftImage;
        }

        public String getTakeMicFreeGiftImage() {
            return takeMicFreeGiftImage;
        }

        public int getTarget() {
            return target;
        }

        public int getVipId() {
            return vipId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        /**
         * Example: is_active 1 gives true, 0 gives false, and 2 also gives false, since the check
         * is equality with 1 rather than non-zero.
         */
        public boolean isActive() {
            return isActive == 1;
        }

        /**
         * Same rule as isActive(); nothing clears the color fields when the feature is off, so
         * check this before applying coloredUsernameColor1 and coloredUsernameColor2.
         */
        public boolean isColoredUsernameEnabled() {
            return coloredUsernameStatus == 1;
        }

        public boolean isExclusiveNicknameEnabled() {
            return exclusiveNicknameStatus == 1;
        }

        /**
         * Example: lock_room_status 1 gives true, while an unset field keeps the int default 0 and
         * so gives false.
         */
        public boolean isLockRoomEnabled() {
            return lockRoomStatus == 1;
        }

        public boolean isProfileCardEnabled() {
            return profileCardStatus == 1;
        }

        public boolean isTakeMicFreeEnabled() {
            return takeMicFreeStatus == 1;
        }
    }
}
