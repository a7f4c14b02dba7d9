/*
 * Data holders for host and agency replies. PersonCard is the shared person summary reused by
 * agency, request, host-card, history and host-row types, so any change to it affects all of them.
 * StatusResponse, AgencyOverview and the list responses wrap PersonCard and small nested rows, and
 * diamond amounts are mostly kept as strings. The private constructor leaves the outer class as a
 * namespace only.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;

import unnamed.StringAlias;

/** Host and agency DTOs. */
public final class HostModels {

    private HostModels() {
    }

    public static class PersonCard {
        @StringAlias("user_id") public String userId;
        @StringAlias("short_id") public String shortId;
        @StringAlias("name") public String name;
        @StringAlias("avatar") public String avatar;
        @StringAlias("country") public String country;
        @StringAlias("badge") public ApiModels.Decoration badge;
        @StringAlias("earned") public String earned;
        @StringAlias("hosts") public int hosts;

        /**
         * Returns shortId when it is non-null and non-empty, otherwise userId, which may itself be
         * null; for example, shortId "" with userId "u1" gives "u1".
         */
        public String displayId() {
            return (shortId != null && !shortId.isEmpty()) ? shortId : userId;
        }
    }

    public static class StatusResponse {
        @StringAlias("success") public boolean success;
        /**
         * The list and the canRequest(String) method share one name, which Java allows because
         * fields and methods live in separate namespaces.
         */
        @StringAlias("can_request") public List<String> canRequest;
        @StringAlias("hosts") public List<MyHost> hosts;
        @StringAlias("pending") public PendingRequest pending;
        @StringAlias("same_agency") public boolean sameAgency;

        /**
         * Returns false when the list is null. Otherwise List.contains does an equals match, so
         * case and spelling must match exactly; for example, "audio" does not match "AUDIO".
         */
        public boolean canRequest(String liveType) {
            return canRequest != null && canRequest.contains(liveType);
        }
    }

    public static class MyHost {
        @StringAlias("live_type") public String liveType;
        @StringAlias("agency") public PersonCard agency;
        @StringAlias("since") public String since;
        @StringAlias("earned_diamonds") public String earnedDiamonds;
    }

    public static class PendingRequest {
        @StringAlias("id") public String id;
        @StringAlias("live_type") public String liveType;
        @StringAlias("agency") public PersonCard agency;
        @StringAlias("created_at") public String createdAt;
    }

    public static class AgenciesResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("agencies") public List<PersonCard> agencies;
    }

    /**
     * Distinct from NotificationModels.SimpleResponse, which has no message, so refer to each
     * through its outer class.
     */
    public static class SimpleResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("message") public String message;
    }

    public static class AgencyOverview {
        @StringAlias("success") public boolean success;
        @StringAlias("agency") public PersonCard agency;
        @StringAlias("hosts") public int hosts;
        /**
         * Diamond totals here are strings, so sorting or summing them needs parsing first; as
         * text, "900" sorts after "1000".
         */
        @StringAlias("monthly_diamonds") public String monthlyDiamonds;
        @StringAlias("lifetime_diamonds") public String lifetimeDiamonds;
        /**
         * A boxed Integer, so a missing rank stays null instead of becoming 0; unboxing it into an
         * int without a null check throws NullPointerException.
         */
        @StringAlias("monthly_rank") public Integer monthlyRank;
        @StringAlias("pending_requests") public int pendingRequests;
        @StringAlias("commission_percent") public int commissionPercent;
    }

    public static class AgencyRequestsResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("requests") public List<AgencyRequest> requests;
    }

    public static class AgencyRequest {
        @StringAlias("id") public String id;
        @StringAlias("live_type") public String liveType;
        @StringAlias("user") public PersonCard user;
        @StringAlias("created_at") public String createdAt;
    }

    public static class HostCardsResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("hosts") public List<HostCard> hosts;
        /**
         * targetMinutes is one value for the whole reply, not a field of each HostCard.
         */
        @StringAlias("target_minutes") public int targetMinutes;
    }

    public static class HostCard {
        @StringAlias("live_type") public String liveType;
        @StringAlias("user") public PersonCard user;
        @StringAlias("total") public String total;
        @StringAlias("month") public String month;
        @StringAlias("today_minutes") public int todayMinutes;
        @StringAlias("since") public String since;
    }

    public static class HistoryResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("history") public List<HistoryEntry> history;
    }

    /**
     * status is free text, and the class defines no allowed values for it.
     */
    public static class HistoryEntry {
        @StringAlias("id") public String id;
        @StringAlias("user") public PersonCard user;
        @StringAlias("live_type") public String liveType;
        @StringAlias("status") public String status;
        @StringAlias("decided_at") public String decidedAt;
    }

    public static class HostsResponse {
        @StringAlias("success") public boolean success;
        @StringAlias("summary") public HostsSummary summary;
        @StringAlias("hosts") public List<AgencyHostRow> hosts;
    }

    /**
     * Summary totals are strings, like the per-row values, and nothing here checks that the audio
     * and video figures add up to totalDiamonds.
     */
    public static class HostsSummary {
        @StringAlias("total_diamonds") public String totalDiamonds;
        @StringAlias("audio_diamonds") public String audioDiamonds;
        @StringAlias("video_diamonds") public String videoDiamonds;
        @StringAlias("hosts") public int hosts;
    }

    /**
     * Each TypeDiamonds entry carries its own liveType, so it can be matched to liveTypes by value
     * rather than by position in the list.
     */
    public static class AgencyHostRow {
        @StringAlias("user") public PersonCard user;
        @StringAlias("diamonds") public String diamonds;
        @StringAlias("live_types") public List<String> liveTypes;
        @StringAlias("type_diamonds") public List<TypeDiamonds> typeDiamonds;
        @StringAlias("since") public String since;
    }

    public static class TypeDiamonds {
        @StringAlias("live_type") public String liveType;
        @StringAlias("diamonds") public String diamonds;
    }

}
