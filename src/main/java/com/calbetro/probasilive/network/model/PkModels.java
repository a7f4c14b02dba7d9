/*
 * Declares plain data holders for the battle feature's invite, matching, live-list, match-state
 * and peer-credential payloads, plus three static helpers. parseIso turns a UTC timestamp string
 * into epoch milliseconds, remainingMs builds on it to give a countdown clamped at zero, and
 * scoreOf turns the string scores carried on each Side into numbers. Every helper returns 0
 * instead of throwing, so callers cannot tell a missing or malformed value from a real zero.
 */
package com.calbetro.probasilive.network.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Models for the Battle (PK) feature. */
public final class PkModels {
    /**
     * Private so the class serves only as a namespace for the nested types and static helpers.
     */
    private PkModels() {}

    // ─── Invites list (incoming + outgoing) ───
    public static class InvitesResponse {
        public boolean success;
        public List<Invite> invites;
        public Outgoing outgoing;
    }
    /** The caller's own pending outgoing invite. */
    public static class Outgoing {
        public String id;
        public String kind;
        public String status;
        /**
         * remainingMs(expiresAt) turns this into the milliseconds left, giving 0 once it has
         * passed or when it fails to parse.
         */
        public String expiresAt;    // ISO8601 — countdown target
        public int minutes;
    }
    public static class Invite {
        public String id;           // invite id
        public String kind;
        public String expiresAt;    // ISO8601 — countdown target
        public int minutes;
        public InviteRoom room;
    }
    public static class InviteRoom {
        public String roomId;
        public String name;
        public String hostName;
        public String hostAvatar;
        public ApiModels.Decoration hostBadge;
        public int online;
    }

    public static class SeatRequestBody {
        public String roomId;
        public int seatIndex;
        public SeatRequestBody(String roomId, int seatIndex) {
            this.roomId = roomId; this.seatIndex = seatIndex;
        }
    }

    public static class RoomOnlyRequest {
        public String roomId;
        public RoomOnlyRequest(String roomId) { this.roomId = roomId; }
    }

    public static class RandomRequest {
        public String roomId;
        public int minutes;
        public RandomRequest(String roomId, int minutes) {
            this.roomId = roomId; this.minutes = minutes;
        }
    }
    public static class RandomResponse {
        public boolean success;
        public String inviteId;
    }
    public static class ChallengeRequest {
        public String roomId;
        public String targetRoomId;
        public int minutes;
        public ChallengeRequest(String roomId, String targetRoomId, int minutes) {
            this.roomId = roomId; this.targetRoomId = targetRoomId; this.minutes = minutes;
        }
    }
    public static class ChallengeResponse {
        public boolean success;
        public String inviteId;
        public int timeoutSec;   // how long the invite waits
    }

    public static class SimpleResponse {
        public boolean success;
        public String message;
        public String reason;
        /** True when the call failed only because the match had already started. */
        public boolean alreadyStarted() { return !success && "ALREADY_STARTED".equals(reason); }
    }

    public static class LivesResponse {
        public boolean success;
        public List<PkLive> rooms;
    }
    public static class PkLive {
        public String roomId;
        public String name;
        public int online;
        public Host host;
    }
    public static class Host {
        public String id;
        public String shortId;
        public String name;
        public String avatarUrl;
        public ApiModels.Decoration badge;
    }

    // ─── The live match on a room ───
    public static class StateResponse {
        public boolean success;
        public Match match;
    }
    public static class Match {
        public String id;
        public String kind;
        public String status;
        public int durationSec;
        public String startedAt;
        public String endsAt;
        public String endedAt;
        public String winner;
        public String endReason;
        public int seatsPerSide;
        public String mySide;
        public Side a;
        public Side b;
    }
    public static class Side {
        public String roomId;
        public String roomName;
        public Host host;
        /**
         * Kept as a string; scoreOf converts it, so a missing or non-numeric score reads as 0.
         */
        public String score;
        public int hostAgoraUid;   // the host's agora uid
        public String channelName; // this side's channel
        public List<RoomModels.Seat> seats;
    }

    // ─── Peer credentials ───
    public static class PeerTokenResponse {
        public boolean success;
        public String reason;
        public String wsUrl;
        public String channelName; // the peer's channel to subscribe
        public String token;
        public int uid;
        public int hostAgoraUid;   // peer host's agora uid
        public int expiresIn;      // seconds
    }

    /**
     * Parse a UTC ISO-8601 timestamp ending in 'Z', with or without milliseconds → epoch ms; 0 on any failure.
     */
    public static long parseIso(String iso) {
        // Null or empty returns 0 at once, before any formatter is built.
        if (iso == null || iso.isEmpty()) return 0L;
        // The millisecond pattern goes first; an input with no fraction fails it where the pattern
        // expects '.', that exception is swallowed, and the second pattern then parses it.
        String[] fmts = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String f : fmts) {
            try {
                // A new SimpleDateFormat per attempt means no formatter instance is shared between
                // calls or threads; Locale.US fixes the parsing rules regardless of the device
                // locale.
                DateFormat df = new SimpleDateFormat(f, Locale.US);
                // Forcing UTC makes the literal 'Z' mean UTC; without it the fields would be read
                // in the device's default time zone.
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = df.parse(iso);
                if (d != null) return d.getTime();
            } catch (Exception ignored) {}
        }
        // Both patterns failed; 0 doubles as the error value, so the epoch instant itself cannot
        // be told apart from a failure.
        return 0L;
    }

    /** Milliseconds left until an ISO-8601 instant; 0 when invalid/already passed. */
    public static long remainingMs(String endsAtIso) {
        long end = parseIso(endsAtIso);
        // end <= 0 covers a parse failure; otherwise the gap is clamped, e.g. an end 5000 ms ahead
        // of now gives 5000, while an end 3000 ms behind gives max(0, -3000) = 0.
        return end <= 0 ? 0 : Math.max(0L, end - System.currentTimeMillis());
    }

    /** Score string → long; 0 when empty or invalid. */
    public static long scoreOf(String s) {
        if (s == null || s.isEmpty()) return 0;
        // Only whole decimal integers parse: "42" gives 42, while "4.2", " 42" or a value beyond
        // Long.MAX_VALUE throw NumberFormatException and give 0.
        try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0; }
    }
}
