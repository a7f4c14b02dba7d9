/*
 * Declares the data holders exchanged with the room service: create and join bodies, the
 * joined-session snapshot with its seat grid and RTC/RTM credentials, moderation rights, member,
 * block, admin and seat-request lists, heartbeat results and the live-time reward state. Logic is
 * limited to small derived checks: who can be heard on a seat, whether a role may publish, whether
 * any moderation right is held, and which id to display. Those checks read only their own object's
 * fields, so they can be called in any order once the fields are set.
 */
package com.calbetro.probasilive.network.model;

import java.io.Serializable;
import java.util.List;

/** Models for the LiveRoom stack. */
public final class RoomModels {
    /**
     * Private constructor: the class only groups nested types and constants.
     */
    private RoomModels() {}

    /**
     * RoomInfo.isLive compares against TYPE_LIVE with exact case, so a type of "live" counts as
     * not live.
     */
    public static final String TYPE_LIVE = "LIVE", TYPE_VOICE = "VOICE";
    public static final String MEDIA_VIDEO = "VIDEO", MEDIA_AUDIO = "AUDIO";

    /** Create-a-room payload. */
    public static class CreateRoomRequest {
        public String name;
        /** "LIVE" | "VOICE". */
        public String type;
        /**
         * Boxed here, so leaving it null is distinct from 0; RoomInfo.seatCount is a primitive int
         * and defaults to 0.
         */
        public Integer seatCount;
        public String coverUrl;
        /** Rules / announcement pinned to the room. */
        public String announcement;
        public String password;
        public String liveMode;
        public String seatPolicy;
    }

    public static class RtmInfo {
        public String token;
        public String uid;
        public String channelName;
    }

    public static class AgoraInfo {
        public String appId;
        public String token;
        public String channelName;
        public int uid;
        public String role;                      // "publisher" allows publishing
        public boolean roleApplied;
        public int expiresIn;                    // seconds
        public String provider;                  // "CALBETRO" ⇒ isCalbeTro()
        public String wsUrl;
        public String identity;
        /**
         * Exact, case-sensitive match, and a null role gives false. isCalbeTro below ignores case
         * instead.
         */
        public boolean canPublish() { return "publisher".equals(role); }
        public boolean isCalbeTro() { return "CALBETRO".equalsIgnoreCase(provider); }
    }

    /**
     * Same room and seats shape as RoomSession, but without the caller's state or credentials.
     */
    public static class RoomDetail { public boolean success; public RoomInfo room; public List<Seat> seats; }
    /** A joined room: room info, seat grid, the caller's own state and RTC/RTM credentials. */
    public static class RoomSession { public boolean success; public RoomInfo room; public List<Seat> seats; public MyState me; public AgoraInfo agora; public RtmInfo rtm; }
    /** The caller's moderation rights in the room. */
    public static class MonitorState {
        /**
         * hidden sits among the permission flags but, unlike them, is read by MyState.isHidden
         * rather than by any().
         */
        public boolean canEndRoom; public boolean canManageSeat; public boolean canKickBlock; public boolean canSetAdmin; public boolean canBan; public boolean canUnban; public boolean hidden;
        /**
         * hidden is not part of the check: a state whose only true flag is hidden returns false,
         * while one with just canUnban true returns true.
         */
        public boolean any() { return canEndRoom || canManageSeat || canKickBlock || canSetAdmin || canBan || canUnban; }
    }
    public static class MyState {
        /**
         * seatIndex is boxed so that null can mean off seat; monitor may be null, which isHidden
         * tolerates.
         */
        public boolean canSpeak; public String entryType; public String entryUrl; public boolean isAdmin; public boolean isOwner; public MonitorState monitor; public boolean officialHost; public Integer seatIndex;
        public boolean isHidden() { return monitor != null && monitor.hidden; }
        /**
         * Tests only for null, so seat index 0 counts as being on a seat.
         */
        public boolean isOnSeat() { return seatIndex != null; }
    }
    public static class RoomInfo {
        public String id;
        public String name;
        public String type;                     // "LIVE" | "VOICE"
        public boolean isLocked;
        public String coverUrl;
        public String announcement;
        public String activeGame;
        public String totalDiamonds;
        public String themeImageUrl;
        public String themeUrl;
        public int seatCount;
        public RoomOwner owner;
        /**
         * allowChat is a primitive and defaults to false when unset, unlike the nullable strings
         * on this class.
         */
        public int onlineCount; public int totalViews; public String startedAt; public String videoQuality; public String liveMode; public boolean allowChat; public String seatPolicy;
        /**
         * Null or "VOICE" both give false; only the exact string "LIVE" gives true.
         */
        public boolean isLive() { return TYPE_LIVE.equals(type); }
    }
    public static class Seat {                       // null user ⇒ empty seat
        public int index;
        public SeatUser user;
        public boolean isMuted; public boolean isSelfMuted; public boolean videoOn; public boolean isLocked;
        public boolean isEmpty() { return user == null; }
        /**
         * videoOn and isLocked play no part: a seat with a user, isMuted false and isSelfMuted
         * true returns false, and an empty seat returns false before either mute flag is read.
         */
        public boolean canBeHeard() { return !isEmpty() && !isMuted && !isSelfMuted; }
    }
    /**
     * shownId prefers a non-empty shortId and otherwise falls back to id, which may itself be
     * null; RoomOwner, RoomMember, BlockedUser, Participant and SeatRequestUser repeat the same
     * rule in their own copies, so changing it means editing all six.
     */
    public static class SeatUser { public String id; public String shortId; public String name; public String avatarUrl; public int agoraUid; public String diamonds; public ApiModels.Decoration frame; public ApiModels.Decoration badge; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }
    public static class MyVoiceRoom { public boolean exists; public String publicId; public String name; public boolean isLive; public int seatCount; }

    // ── seat-unlock plans ──
    public static class SeatPlansResponse { public int yourLevel; public List<SeatPlan> plans; }
    public static class SeatPlan { public int seatCount; public int minLevel; public boolean unlocked; }

    /** One page of rooms. */
    public static class RoomListResponse { public boolean success; public List<RoomListItem> rooms; public int total; public int page; }
    /** One row in the room browse grid. */
    public static class RoomListItem {
        public String id;
        public String name;
        public String coverUrl;
        public RoomOwner owner;                  // host avatar + name
        public int onlineCount;
        public String totalDiamonds;
        public boolean inPk;
        public boolean isLocked;
        public String type;                      // "LIVE" | "VOICE"
    }
    /** The room's owner (host). */
    public static class RoomOwner { public String id; public String shortId; public String name; public String avatarUrl; public String diamonds; public boolean isFollowing; public boolean isMe; public int followers; public ApiModels.Decoration frame; public ApiModels.Decoration badge; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }

    public static class FollowResponse { public boolean success; public boolean isFollowing; public String friendState; public int followers; }

    // ── room members ──
    public static class MemberListResponse { public boolean success; public List<RoomMember> members; public int page; public int total; }
    /**
     * verified is a Boolean, so it has three states: true, false, and null when never set.
     */
    public static class RoomMember { public String id; public String shortId; public String name; public String avatarUrl; public String diamonds; public boolean isOwner; public Boolean verified; public String country; public ApiModels.Decoration frame; public ApiModels.Decoration badge; public int levelTier; public String levelColor; public String joinedAt; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }

    // ── blocked users ──
    public static class BlockListResponse { public boolean success; public List<BlockedUser> blocked; public int total; }
    public static class BlockedUser { public String id; public String shortId; public String name; public String avatarUrl; public Boolean verified; public String blockedAt; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }

    /**
     * Each of these carries the resulting state, isBlocked or isAdmin, alongside success.
     */
    public static class SetBlockedResponse { public boolean success; public boolean isBlocked; }
    public static class SetAdminResponse { public boolean success; public boolean isAdmin; }
    public static class KickMemberResponse { public boolean success; }
    /** Body carrying the target user id and, optionally, the room id. */
    public static class KickMemberRequest {
        public String user_id;
        public String room_id;
        public KickMemberRequest(String userId, String roomId) { this.user_id = userId; this.room_id = roomId; }
        /**
         * The one-argument form leaves room_id null, for calls that carry only the target user.
         */
        public KickMemberRequest(String userId) { this.user_id = userId; }
    }

    public static class LockRoomResponse { public boolean success; public boolean isLocked; public boolean hasPassword; }
    /** Body for {@code lockRoom}: `{locked:true,password,note}` / `{locked:false}`. */
    public static class LockRoomRequest {
        public boolean locked;
        public String password;
        public String note;       // optional note shown next to the lock
        /**
         * There is a single constructor, so an unlock still passes password and note arguments.
         */
        public LockRoomRequest(boolean locked, String password, String note) { this.locked = locked; this.password = password; this.note = note; }
    }

    public static class AdminListResponse { public boolean success; public List<RoomMember> admins; }
    // ── gift ticker; pass the last cursor ──
    public static class GiftTickerResponse {
        public boolean success;
        public String cursor;
        public List<Event> events;
        public static class Event { public String id; public String sender; public String receiver; public String diamonds; public String roomId; }
    }

    public static class ParticipantsResponse { public boolean success; public List<Participant> participants; }
    public static class Participant { public String id; public String shortId; public String name; public String avatarUrl; public String earned; public int levelTier; public String levelColor; public ApiModels.Decoration frame; public ApiModels.Decoration badge; public boolean isOwner; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }

    /** The live-time reward state: recurring interval grants plus a one-time max bonus. */
    public static class LiveReward implements java.io.Serializable {
        public boolean active;
        public int intervalMinutes;
        public java.util.List<Grant> granted;
        public String earned;                  // running total
        public String intervalDiamonds;
        public String maxBonusDiamonds;
        public int maxMinutes;
        public boolean ended;
        /**
         * Boxed so that a missing next-grant time stays null rather than reading as 0 seconds.
         */
        public Integer nextInSeconds;
        public long elapsedSeconds;
        /**
         * Serializable as well because LiveReward is: serializing the granted list writes each
         * Grant, and a non-serializable element would make that fail.
         */
        public static class Grant implements java.io.Serializable { public String type; public int minutes; public String amount; }
    }
    public static class HeartbeatResponse {
        public boolean success;
        public LiveReward reward;
        public int totalViews;
        public int onlineCount;
        public boolean kicked;
        public java.util.List<MissedGift> gifts;
        public String lastGiftId;
        public java.util.List<MissedChat> chats;   // chat missed while disconnected
        public String lastChatId;
        /**
         * Boxed, so an absent count is null rather than 0.
         */
        public Integer pendingRequests;
        public String activeGame;
        public String totalDiamonds;
        public String ownerDiamonds;
        /**
         * Carries the whole grid in the same Seat shape that RoomSession and SeatResponse use.
         */
        public java.util.List<Seat> seats;           // the current seat grid
    }
    /** One missed chat frame from the heartbeat {@code chats[]} buffer. */
    public static class MissedChat { public String id; public String msg; }
    /** One buffered missed-gift row from a heartbeat. */
    public static class MissedGift { public String id; public String giftName; public String giftIcon; public String giftUrl; public long giftPrice; public String giftType; public int quantity; public String senderId; public String senderName; public String senderAvatar; public String receiverName; public String hostGain; public String createdAt; }

    public static class TokenResponse {
        public boolean success;
        public AgoraInfo agora;
    }

    /** Seat request result — pending ⇒ queued; otherwise agora seat credentials. */
    public static class SeatResponse {
        public boolean success;
        public boolean pending;
        public String requestId;
        public AgoraInfo agora;
        public List<Seat> seats;
        public String message;
        public Integer seatIndex;     // the seat assigned
    }

    /** Body for a seat request — the media type to join with. */
    public static class JoinSeatRequest {
        public String mediaType;   // AUDIO | VIDEO
        public JoinSeatRequest(String mt) { this.mediaType = mt; }
    }
    public static class InviteRequest {     // user id + optional seat + media
        public String userId;
        public String mediaType;   // AUDIO | VIDEO
        /**
         * Not set by the constructor, so it stays null unless assigned afterwards.
         */
        public Integer seatIndex;
        public InviteRequest(String u, String mt) { this.userId = u; this.mediaType = mt; }
    }
    public static class SeatActionRequest { public boolean value; public SeatActionRequest(boolean v) { this.value = v; } }
    /**
     * The no-argument form leaves password null, for rooms joined without one.
     */
    public static class JoinRoomRequest { public String password; public JoinRoomRequest(String p) { this.password = p; } public JoinRoomRequest() {} }

    public static class InviteReplyRequest { public boolean accept; public InviteReplyRequest(boolean a) { this.accept = a; } }

    /** Pending seat requests. */
    public static class SeatRequestListResponse { public boolean success; public List<SeatRequestItem> requests; }
    public static class SeatRequestItem {
        /**
         * seatIndex is boxed, so a request may name no seat.
         */
        public String id; public SeatRequestUser user; public Integer seatIndex;
        /** "INVITE" when an admin pushed the invite. */
        public String kind; public String mediaType; public boolean isMine; public String createdAt;
        /**
         * Exact, case-sensitive comparison; a null or any other kind returns false.
         */
        public boolean isInvite() { return "INVITE".equals(kind); }
    }
    public static class SeatRequestUser { public String id; public String name; public String avatarUrl; public String shortId; public String shownId() { return (shortId != null && !shortId.isEmpty()) ? shortId : id; } }
}
