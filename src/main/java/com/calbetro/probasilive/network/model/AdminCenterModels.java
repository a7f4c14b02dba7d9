/*
 * Groups the plain JSON holders of the Admin Center: stat cards, paged detail lists, a user
 * statement, a user management page, withdrawal details, mutation outcomes and a dashboard
 * overview. The nested types hold only public fields and reuse one another, so SummaryItem serves
 * as stat card, balance and line item, and StUser and StFilter appear in statements, list pages
 * and withdrawals. Nothing here validates or computes, and a field that is never set keeps its
 * Java default of null, false or zero.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

/**
 * Wire models for the Admin Center. Field names mirror the JSON.
 */
public final class AdminCenterModels {
    /**
     * The private constructor stops instances of the holder; only its nested types are meant to be
     * created.
     */
    private AdminCenterModels() {}

    /** A label/value stat card. */
    public static class SummaryItem {
        public String label;
        public String value;
    }

    /**
     * One row of a detail list; value is a string, so no arithmetic is done on it here, and ref
     * and userId are separate fields.
     */
    public static class DetailRow {
        public String avatarUrl;
        public String title;
        public String subtitle;
        public String value;
        public String ref;
        public String userId;
    }

    /** Summary stats + a paged list of rows. */
    public static class Detail {
        public boolean success;
        public List<SummaryItem> summary;
        public List<DetailRow> rows;
        /**
         * total, page and pageCount describe paging, and nothing here checks that page stays
         * within pageCount.
         */
        public int total;
        public int page;
        public int pageCount;
    }

    /** A detail page tagged with the filter it returned, plus the available filters. */
    public static class ListPage extends Detail {
        public List<StFilter> filters;
        public String filter;
    }

    /**
     * Statement header (user, range, filters, balances, cards) plus a nested StEntries whose
     * paging is kept apart from any outer page.
     */
    public static class Statement {
        public boolean success;
        public StUser user;
        public StRange range;
        public List<StFilter> filters;
        public String filter;                   // the active filter key
        public List<StBalance> balances;
        public List<StCard> cards;
        public StEntries entries;
    }

    public static class StUser {
        public String id; public String shownId; public String role;
        public String name; public String avatarUrl; public String gender; public String line;
    }

    public static class StRange {
        public String label;
    }

    public static class StFilter {
        public String key, label;
    }

    public static class StBalance {
        public String label;
        public String value;
    }

    public static class StCard {
        /**
         * tone is a free string, so no fixed set of values is enforced here.
         */
        public String label, value, note, tone;
    }

    public static class StEntries {
        public List<StEntry> rows;
        public int total, page, pageCount;
    }

    /**
     * amount and balanceAfter are strings; the direction of the entry comes from positive and is
     * not read from amount here.
     */
    public static class StEntry {
        public String wallet;
        public String time;
        public String amount;
        public String balanceAfter;
        public String type, description;
        public boolean positive;
    }

    public static class RoleOption {
        public String key;
        public String label;
    }

    public static class OwnedItem {
        public String imageUrl;
        public int    itemId;
        public String name;
        public String subtitle;
    }

    public static class ManageUser {
        public String id, shownId, name, avatarUrl, gender, country, bio, role, roleLabel, status;
    }

    /**
     * Carries what the user management screen needs: the viewer's allowed actions as flags, a lock
     * reason, role choices, and balances and lines reusing SummaryItem.
     */
    public static class UserPage {
        public boolean success, isSelf, canGive, manageable, deviceBanned, hasDevice;
        public String  lockedReason;
        public String  stock;
        public ManageUser user;
        public List<RoleOption> roles;
        public List<SummaryItem> balances;
        public List<SummaryItem> lines;
        public List<OwnedItem> items;
    }

    /** Outcome of a mutation — success + message. */
    public static class ActionResult {
        public boolean success;
        public String  message;
    }

    public static class WithdrawDetail {
        public boolean success;
        public StUser user;
        public String id, status;
        public List<SummaryItem> lines;
        /**
         * actions is a list of plain strings, and this type does not fix which values may appear.
         */
        public List<String> actions;
    }

    /**
     * Dashboard figures: user, live and online counts are ints, while money, stock and myDiamonds
     * are strings.
     */
    public static class Overview {
        public boolean success;
        public Users users;
        public Live live;
        public Money money;
        public int online;
        public String stock;
        public String myDiamonds;
    }

    public static class Money {
        public String income;
        public String incomePending;
        public String payout;
        public String payoutPending;
        public String profit;
    }

    public static class Live {
        public int audioNow;
        public int videoNow;
        public int voiceRoomsNow;
    }

    /**
     * Counts of users by kind; total is sent on its own and is not summed from the other counts
     * here.
     */
    public static class Users {
        // JSON key "new" is a Java keyword
        @StringAlias("new")
        public int added;
        public int agencies;
        public int hosts;
        public int resellers;
        public int total;
    }
}
