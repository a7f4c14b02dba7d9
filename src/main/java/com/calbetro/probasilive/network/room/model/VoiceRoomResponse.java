/*
 * Holds the reply for a voice room: a success flag, a message and one VoiceRoomData. VoiceRoomData
 * carries the room's settings, images and counters, the viewer's host and admin flags, connection
 * details, the mic seats and reward state. Seats come as a list of MicSeatResponse and the online
 * preview as a list of OnlineUserAvatar, both nested here. Many counts and flags arrive as Strings
 * that callers must parse. Every class implements Serializable and all fields are public, so the
 * whole reply can be stored or handed on and changed in place.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.RoomModels;

import java.io.Serializable;
import java.util.List;

import unnamed.StringAlias;

public class VoiceRoomResponse implements Serializable {

    @StringAlias("success")
    public boolean success;
    @StringAlias("message")
    public String message;
    @StringAlias("data")
    public VoiceRoomData data;

    public static class VoiceRoomData implements Serializable {
        /**
         * This is the default for activeGame: while the field still equals this marker, nothing
         * has assigned it a value, which a caller can tell apart from an explicit null.
         */
        public static final String NOT_SENT = "__not_sent__";

        @StringAlias("id")
        public String id;

        @StringAlias("room_id")
        public String roomId;

        @StringAlias("user_id")
        public String userId;

        @StringAlias("room_name")
        public String roomName;

        @StringAlias("room_description")
        public String roomDescription;

        @StringAlias("announcement")
        public String announcement;

        @StringAlias("room_type")
        public String roomType;

        @StringAlias("room_password")
        public String roomPassword;

        @StringAlias("room_image")
        public String roomImage;

        @StringAlias("room_cover_image")
        public String roomCoverImage;

        @StringAlias("room_cover_image_full_url")
        public String roomCoverImageFullUrl;

        @StringAlias("room_background_image")
        public String roomBackgroundImage;

        @StringAlias("room_background_image_full_url")
        public String roomBackgroundImageFullUrl;

        @StringAlias("room_background_poster_url")
        public String roomBackgroundPosterUrl;

        @StringAlias("room_image_full_url")
        public String roomImageFullUrl;

        /**
         * Unlike most room flags, this is an int, not a String.
         */
        @StringAlias("room_frame_status")
        public int roomFrameStatus;

        @StringAlias("room_frame_gift_image_full_url")
        public String roomFrameGiftImageFullUrl;

        @StringAlias("total_mics")
        public String totalMics;

        /**
         * Numeric room values such as coin, level, exp, hours and joined count are Strings;
         * parsing one with Integer.parseInt throws NumberFormatException on an empty or null
         * value.
         */
        @StringAlias("room_coin")
        public String roomCoin;

        @StringAlias("room_level")
        public String roomLevel;

        @StringAlias("room_exp")
        public String roomExp;

        @StringAlias("room_total_hour")
        public String roomTotalHour;

        @StringAlias("total_joined_count")
        public String totalJoinedCount;

        /**
         * Lists two key spellings, activeGame and active_game, for one field; the NOT_SENT default
         * remains only if no value was assigned.
         */
        @StringAlias(value = "activeGame", alternate = "active_game")
        public String activeGame = NOT_SENT;

        @StringAlias("entry_fee")
        public String entryFee;

        @StringAlias("room_status")
        public String roomStatus;

        @StringAlias("created_at")
        public String createdAt;

        @StringAlias("updated_at")
        public String updatedAt;

        @StringAlias("host_country")
        public String hostCountry;

        @StringAlias("host_gift_total")
        public long hostGiftTotal;

        @StringAlias("im_host")
        public boolean imHost;

        @StringAlias("im_admin")
        public boolean imAdmin;

        @StringAlias("online_count")
        public String onlineCount;

        @StringAlias("online_users_avatars")
        public List<OnlineUserAvatar> onlineUsersAvatars;

        /**
         * The locked and text-chat flags are Strings too, so callers compare their text rather
         * than treating them as booleans.
         */
        @StringAlias("room_locked")
        public String roomLocked;

        @StringAlias("allow_text_chat")
        public String allowTextChat;

        @StringAlias("room_tag")
        public String roomTag;

        @StringAlias("room_tag_icon")
        public String roomTagIcon;

        @StringAlias("is_room_followed")
        public boolean isRoomFollowed;

        @StringAlias("room_followers_count")
        public int roomFollowersCount;

        @StringAlias("room_contribution")
        public int roomContribution;

        @StringAlias("agora_token")
        public String agoraToken;

        @StringAlias("agora_app_id")
        public String agoraAppId;

        @StringAlias("agora_channel")
        public String agoraChannel;

        /**
         * This is typed String here but Integer on MicSeatResponse, so matching a seat to this uid
         * needs a conversion.
         */
        @StringAlias("agora_uid")
        public String agoraUid;

        @StringAlias("agora_provider")
        public String agoraProvider;

        @StringAlias("agora_ws_url")
        public String agoraWsUrl;

        @StringAlias("owner_agora_uid")
        public String ownerAgoraUid;

        @StringAlias("seats")
        public List<MicSeatResponse> seats;

        @StringAlias("mic_permission")
        public String micPermission;

        /**
         * The LiveReward type must itself be Serializable, or serializing a response with a
         * non-null reward throws NotSerializableException.
         */
        @StringAlias("live_reward")
        public RoomModels.LiveReward liveReward;

        @StringAlias("live_reward_ended")
        public boolean liveRewardEnded;

        /**
         * Case-insensitive, so "calbetro" also matches; a null provider returns false without
         * throwing.
         */
        public boolean isCalbeTro() {
            return "CALBETRO".equalsIgnoreCase(agoraProvider);
        }
    }

    public static class MicSeatResponse implements Serializable {

        @StringAlias("seat_index")
        public int seatIndex;

        @StringAlias("user_id")
        public String userId;

        @StringAlias("user_name")
        public String userName;

        @StringAlias("profile_img")
        public String profileImg;

        @StringAlias("profile_img_full_url")
        public String profileImgFullUrl;

        /**
         * Muted and locked are ints, not booleans, so callers compare them to a number.
         */
        @StringAlias("is_muted")
        public int isMuted;

        @StringAlias("is_locked")
        public int isLocked;

        /**
         * This is an Integer rather than an int, so it can be null; unboxing a null into an int
         * throws NullPointerException.
         */
        @StringAlias("agora_uid")
        public Integer agoraUid;

        /**
         * This is a long, like hostGiftTotal, so large gift sums don't overflow an int.
         */
        @StringAlias("seat_gift_total")
        public long seatGiftTotal;
    }

    public static class OnlineUserAvatar implements Serializable {
        @StringAlias("user_id")
        public String userId;

        @StringAlias("profile_img")
        public String profileImg;
    }
}
