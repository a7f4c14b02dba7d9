/*
 * Holds a paged list of users with a success flag, a message, a Pagination block and social
 * counts. Each SocialUser bundles a UserBase, a profile, decorations and interaction info, all as
 * static nested classes. Several fields list alternate keys, so one model can read payloads that
 * name the same value differently. Inside this class, the nested Pagination, UserProfile and
 * ActiveDecorations take the place of any like-named types elsewhere.
 */
package com.calbetro.probasilive.network.room.model;

import java.util.List;

import unnamed.StringAlias;

public class SocialUserListResponse {
    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "message")
    public String message;

    /**
     * The list is read under "data", with "users" listed as an alternate key for payloads that use
     * that name.
     */
    @StringAlias(
        value = "data",
        alternate = {"users"}
    )
    public List<SocialUser> users;

    @StringAlias(value = "pagination")
    public Pagination pagination;

    @StringAlias(value = "social_counts")
    public SocialCounts socialCounts;

    /**
     * Inside this class, this nested Pagination takes the place of the package-level Pagination
     * used by other responses.
     */
    public static class Pagination {
        @StringAlias(value = "current_page")
        public int currentPage;

        @StringAlias(value = "per_page")
        public int perPage;

        @StringAlias(value = "total")
        public int total;

        @StringAlias(value = "total_pages")
        public int totalPages;

        /**
         * hasNext and hasPrev are taken as sent and are not computed from currentPage and
         * totalPages.
         */
        @StringAlias(value = "has_next")
        public boolean hasNext;

        @StringAlias(value = "has_prev")
        public boolean hasPrev;

        /**
         * The page URLs are plain strings and are null when nothing assigns them, for example on
         * the last or first page if the payload omits them.
         */
        @StringAlias(value = "next_page_url")
        public String nextPageUrl;

        @StringAlias(value = "prev_page_url")
        public String prevPageUrl;
    }

    /**
     * Holds the same four counters as SocialCountsResponse, but nested inside the list response.
     */
    public static class SocialCounts {
        @StringAlias(value = "followers_count")
        public int followersCount;

        @StringAlias(value = "following_count")
        public int followingCount;

        @StringAlias(value = "friends_count")
        public int friendsCount;

        @StringAlias(value = "visitors_count")
        public int visitorsCount;
    }

    public static class SocialUser {
        @StringAlias(value = "users")
        public UserBase users;

        @StringAlias(value = "user_profile")
        public UserProfile userProfile;

        @StringAlias(value = "active_decorations")
        public ActiveDecorations activeDecorations;

        @StringAlias(value = "interaction_info")
        public InteractionInfo interactionInfo;

        /**
         * Only the frame is kept here, as a String, separate from the ActiveDecorations class in
         * the network model package.
         */
        public static class ActiveDecorations {
            @StringAlias(value = "frame")
            public String frame;
        }

        public static class InteractionInfo {
            /**
             * last_visit_at is listed as an alternate key, so this one field holds either an
             * interaction time or a visit time, as a raw string.
             */
            @StringAlias(
                value = "last_interaction_at",
                alternate = {"last_visit_at"}
            )
            public String lastInteractionAt;
        }

        public static class UserBase {
            /**
             * Reads user_id, with id as an alternate key, and always keeps the value as a String.
             */
            @StringAlias(
                value = "user_id",
                alternate = {"id"}
            )
            public String userId;

            @StringAlias(value = "credits")
            public String credits;

            /**
             * Three keys can feed this one boolean: is_online, with online_status and is_active as
             * alternates.
             */
            @StringAlias(
                value = "is_online",
                alternate = {"online_status", "is_active"}
            )
            public boolean isOnline;

            @StringAlias(value = "account_status")
            public String accountStatus;
        }

        /**
         * Nested type that holds only the strings listed below, and it is not the UserProfile
         * imported elsewhere in the package.
         */
        public static class UserProfile {
            @StringAlias(value = "name")
            public String name;

            @StringAlias(value = "profile_img")
            public String profileImg;

            /**
             * Both profile_img and profile_img_full_url are kept, so callers can choose which one
             * to load.
             */
            @StringAlias(value = "profile_img_full_url")
            public String profileImgFullUrl;

            @StringAlias(value = "gender")
            public String gender;

            @StringAlias(value = "country")
            public String country;

            /**
             * The date of birth stays a raw string, and nothing here parses it.
             */
            @StringAlias(value = "dob")
            public String dob;

            @StringAlias(value = "user_bio")
            public String userBio;
        }
    }
}
