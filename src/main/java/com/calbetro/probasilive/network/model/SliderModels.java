package com.calbetro.probasilive.network.model;

import java.util.List;

public final class SliderModels {
    private SliderModels() {}

    /** The home slider response. */
    public static class Response {
        public boolean success;
        public BannerSection banners;
        public AgencySection agencies;
        public TopUserSection topUsers;
    }
    public static class TopUserSection {
        public boolean enabled;
        /**
         * Each section carries its own interval and enabled flag, so sections rotate and hide
         * independently.
         */
        public int intervalSec;
        public List<TopUser> items;
    }
    public static class TopUser {
        public int rank;
        public String id;
        public String name;
        public String avatarUrl;
        public String levelIconUrl;            // the user's level icon
        public String diamonds;
        public String displayId;               // short id for the "ID:" line
    }
    public static class BannerSection {
        public boolean enabled;
        public int intervalSec;
        public List<Banner> items;
    }
    public static class Banner {
        public int id;
        public String imageUrl;
        public String name;
        public String description;
        public String link;       // tap target
    }
    public static class AgencySection {
        public boolean enabled;
        public int intervalSec;
        public String sort;
        public List<Agency> items;
    }
    public static class Agency {
        public int rank;
        public String id;
        public String name;
        public String avatarUrl;
        public String code;
        public String diamonds;
        public int hosts;
        /** The agency's host earnings; empty ⇒ show the diamond total instead. */
        public String hostEarnings;

        /** Diamonds as a number; 0 when missing or invalid. */
        public long diamondsValue() {
            // Every failure gives 0, including null diamonds and decimal text such as "1.5".
            try { return Long.parseLong(diamonds); } catch (Exception e) { return 0; }
        }

        /**
         * An empty string counts as no earnings, the same as null.
         */
        public boolean hasEarnings() { return hostEarnings != null && !hostEarnings.isEmpty(); }

        /** Earnings when present, otherwise the diamond total. */
        public String shownAmount() { return hasEarnings() ? hostEarnings : diamonds; }
    }
}
