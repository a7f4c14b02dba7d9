/*
 * Notification data holders: a paged list reply with total and page, a count reply, and a bare
 * success reply. All fields are public, so any caller can change them.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

/** Notification DTOs. */
public final class NotificationModels {

    private NotificationModels() {
    }

    public static class Item {
        public String id;
        public String type;
        public String title;
        public String body;
        public String createdAt;
        /**
         * isRead is a field, not a method, and it starts false until assigned.
         */
        public boolean isRead;
    }

    public static class ListResponse {
        public boolean success;
        public List<Item> notifications;
        public int total;
        public int page;
    }

    public static class CountResponse {
        public boolean success;
        public int count;
    }

    public static class SimpleResponse {
        public boolean success;
    }
}
