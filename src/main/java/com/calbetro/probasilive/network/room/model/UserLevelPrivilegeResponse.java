/*
 * Describes a user's level and privileges as a tree of static nested classes. Data holds the
 * current level, next level and monthly stats; LevelInfo holds the privileges; Privileges branches
 * into entry bar, item, gift and flag types. Each class has private fields bound by @StringAlias
 * and getters only, so the tree is read-only once filled. Callers walk it from getData() down and
 * check each level for null, since any nested object is null when its key was absent.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class UserLevelPrivilegeResponse {

    @StringAlias("success")
    private boolean success;
    /**
     * Null when the response had no data key; check it before calling its getters.
     */
    @StringAlias("data")
    private Data data;
    @StringAlias("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        @StringAlias("user_id")
        private String userId;
        @StringAlias("current_level")
        private LevelInfo currentLevel;
        @StringAlias("next_level")
        private NextLevel nextLevel;
        @StringAlias("monthly_stats")
        private MonthlyStats monthlyStats;
        /**
         * Amounts here are doubles, taken as sent with no rounding.
         */
        @StringAlias("total_withdrawn")
        private double totalWithdrawn;

        public String getUserId() { return userId; }
        public LevelInfo getCurrentLevel() { return currentLevel; }
        public NextLevel getNextLevel() { return nextLevel; }
        public MonthlyStats getMonthlyStats() { return monthlyStats; }
        public double getTotalWithdrawn() { return totalWithdrawn; }
    }

    /**
     * Used for the current level only; NextLevel is a separate, smaller type without color,
     * progress or privileges.
     */
    public static class LevelInfo {
        @StringAlias("id")
        private int id;
        @StringAlias("name")
        private String name;
        @StringAlias("recharge")
        private double recharge;
        @StringAlias("icon")
        private String icon;
        @StringAlias("color")
        private String color;
        /**
         * Progress is a double returned as received; no range such as 0 to 1 or 0 to 100 is
         * enforced here.
         */
        @StringAlias("progress")
        private double progress;
        @StringAlias("privileges")
        private Privileges privileges;

        public int getId() { return id; }
        public String getName() { return name; }
        public double getRecharge() { return recharge; }
        public String getIcon() { return icon; }
        public String getColor() { return color; }
        public double getProgress() { return progress; }
        public Privileges getPrivileges() { return privileges; }
    }

    /**
     * The ten privileges p1 to p10 use four shapes: p1 is an EntryBar, p2 to p5 are
     * PrivilegeItems, p6 is a GiftPrivilege, and p7 to p10 are plain booleans that read false when
     * their keys are missing.
     */
    public static class Privileges {
        @StringAlias("diamonds")
        private int diamonds;
        @StringAlias("p1_entry_bar")
        private EntryBar p1EntryBar;
        @StringAlias("p2_frame")
        private PrivilegeItem p2Frame;
        @StringAlias("p3_vehicle")
        private PrivilegeItem p3Vehicle;
        @StringAlias("p4_sticker")
        private PrivilegeItem p4Sticker;
        @StringAlias("p5_room_bg")
        private PrivilegeItem p5RoomBg;
        @StringAlias("p6_gift")
        private GiftPrivilege p6Gift;
        @StringAlias("p7_support")
        private boolean p7Support;
        @StringAlias("p8_mass_messages")
        private boolean p8MassMessages;
        @StringAlias("p9_party_room_privilege")
        private boolean p9PartyRoomPrivilege;
        @StringAlias("p10_custom_themes")
        private boolean p10CustomThemes;

        public int getDiamonds() { return diamonds; }
        public EntryBar getP1EntryBar() { return p1EntryBar; }
        public PrivilegeItem getP2Frame() { return p2Frame; }
        public PrivilegeItem getP3Vehicle() { return p3Vehicle; }
        public PrivilegeItem getP4Sticker() { return p4Sticker; }
        public PrivilegeItem getP5RoomBg() { return p5RoomBg; }
        public GiftPrivilege getP6Gift() { return p6Gift; }
        public boolean isP7Support() { return p7Support; }
        public boolean isP8MassMessages() { return p8MassMessages; }
        public boolean isP9PartyRoomPrivilege() { return p9PartyRoomPrivilege; }
        public boolean isP10CustomThemes() { return p10CustomThemes; }
    }

    public static class EntryBar {
        @StringAlias("enabled")
        private boolean enabled;
        @StringAlias("icon_url")
        private String iconUrl;

        public boolean isEnabled() { return enabled; }
        public String getIconUrl() { return iconUrl; }
    }

    /**
     * status is free text that nothing here checks, and details may be null when its key was
     * absent.
     */
    public static class PrivilegeItem {
        @StringAlias("status")
        private String status;
        @StringAlias("details")
        private PrivilegeDetails details;

        public String getStatus() { return status; }
        public PrivilegeDetails getDetails() { return details; }
    }

    /**
     * Uses boxed Integer and Boolean, so a missing key reads as null rather than 0 or false.
     * Unboxing isPermanent() in a condition throws NullPointerException when it is null, so
     * null-check it first.
     */
    public static class PrivilegeDetails {
        @StringAlias("user_item_id")
        private Integer userItemId;
        @StringAlias("name")
        private String name;
        @StringAlias("image_url")
        private String imageUrl;
        /**
         * expiresAt is a raw string; no date parsing happens here.
         */
        @StringAlias("expires_at")
        private String expiresAt;
        @StringAlias("is_permanent")
        private Boolean isPermanent;

        public Integer getUserItemId() { return userItemId; }
        public String getName() { return name; }
        public String getImageUrl() { return imageUrl; }
        public String getExpiresAt() { return expiresAt; }
        public Boolean isPermanent() { return isPermanent; }
    }

    /**
     * id is a nullable Integer, while count is a primitive int that falls back to 0 when absent.
     */
    public static class GiftPrivilege {
        @StringAlias("id")
        private Integer id;
        @StringAlias("count")
        private int count;

        public Integer getId() { return id; }
        public int getCount() { return count; }
    }

    /**
     * target and remaining come from the response. remaining is not derived here from target and
     * the current recharge, so the two can disagree.
     */
    public static class NextLevel {
        @StringAlias("id")
        private int id;
        @StringAlias("name")
        private String name;
        @StringAlias("target")
        private double target;
        @StringAlias("icon")
        private String icon;
        @StringAlias("remaining")
        private double remaining;

        public int getId() { return id; }
        public String getName() { return name; }
        public double getTarget() { return target; }
        public String getIcon() { return icon; }
        public double getRemaining() { return remaining; }
    }

    /**
     * Diamonds are doubles and levels are ints, for this month and last month; missing values read
     * as 0.
     */
    public static class MonthlyStats {
        @StringAlias("this_month_diamonds")
        private double thisMonthDiamonds;
        @StringAlias("last_month_diamonds")
        private double lastMonthDiamonds;
        @StringAlias("this_month_level")
        private int thisMonthLevel;
        @StringAlias("last_month_level")
        private int lastMonthLevel;

        public double getThisMonthDiamonds() { return thisMonthDiamonds; }
        public double getLastMonthDiamonds() { return lastMonthDiamonds; }
        public int getThisMonthLevel() { return thisMonthLevel; }
        public int getLastMonthLevel() { return lastMonthLevel; }
    }
}
