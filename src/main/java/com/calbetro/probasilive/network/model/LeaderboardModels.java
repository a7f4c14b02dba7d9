/*
 * Leaderboard reply with a month label and two Entry lists, top and list. Unset Entry fields stay
 * 0 or null, and value is a string, not a number.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

public class LeaderboardModels {

    public static class Entry {
        public int rank;
        public String userId;
        public String name;
        public String avatar;
        public String value;

        public int level;
        public String tag;
        public int members;

        public long durationSeconds;
        public int days;

        public String publicId;
        public ApiModels.Decoration frame;
    }

    public static class Response {
        public String month;
        public List<Entry> top;
        public List<Entry> list;
    }
}
