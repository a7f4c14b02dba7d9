/*
 * Official channel data. A SummaryResponse lists Channels, each holding one Message in last and an
 * unread count, while ListResponse carries the Messages themselves.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

/** Official channel message DTOs. */
public final class OfficialModels {

    /**
     * The channel values are plain strings, so match them with equals, as in
     * SYSTEM.equals(msg.channel), because == compares references.
     */
    public static final String SYSTEM = "SYSTEM";
    public static final String INCOME = "INCOME";
    public static final String ANNOUNCEMENT = "ANNOUNCEMENT";

    private OfficialModels() {
    }

    public static class Channel {
        public String channel;
        public Message last;
        public int unread;
    }

    public static class Message {
        public String id;
        public String channel;
        public String title;
        public String body;
        public String imageUrl;
        public String createdAt;
    }

    public static class SummaryResponse {
        public boolean success;
        public List<Channel> channels;
    }

    public static class ListResponse {
        public boolean success;
        public List<Message> messages;
    }
}
