package com.calbetro.probasilive.network.room;

import com.calbetro.probasilive.model.InventoryResponse;
import com.calbetro.probasilive.network.model.LinksResponse;
import com.calbetro.probasilive.network.room.model.EmojiCategoryResponse;
import com.calbetro.probasilive.network.room.model.EmojiListResponse;
import com.calbetro.probasilive.network.room.model.GetCommentsResponse;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;
import com.calbetro.probasilive.network.room.model.GetSettingsResponse;
import com.calbetro.probasilive.network.room.model.GiftCategoryResponse;
import com.calbetro.probasilive.network.room.model.GiftListResponse;
import com.calbetro.probasilive.network.room.model.GiftSendRequest;
import com.calbetro.probasilive.network.room.model.GiftSendResponse;
import com.calbetro.probasilive.network.room.model.MicConfigResponse;
import com.calbetro.probasilive.network.room.model.MyRoomLockResponse;
import com.calbetro.probasilive.network.room.model.MySvipResponse;
import com.calbetro.probasilive.network.room.model.MyVipResponse;
import com.calbetro.probasilive.network.room.model.NotificationCountResponse;
import com.calbetro.probasilive.network.room.model.OnlineUserResponse;
import com.calbetro.probasilive.network.room.model.PurchaseResponse;
import com.calbetro.probasilive.network.room.model.RoomAdminsResponse;
import com.calbetro.probasilive.network.room.model.RoomLockResponse;
import com.calbetro.probasilive.network.room.model.RtmTokenResponse;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;
import com.calbetro.probasilive.network.room.model.SocialRequest;
import com.calbetro.probasilive.network.room.model.SocialStatusResponse;
import com.calbetro.probasilive.network.room.model.StoreResponse;
import com.calbetro.probasilive.network.room.model.SvipListResponse;
import com.calbetro.probasilive.network.room.model.TagResponse;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;
import com.calbetro.probasilive.network.room.model.UserLevelPrivilegeResponse;
import com.calbetro.probasilive.network.room.model.UserResponse;
import com.calbetro.probasilive.network.room.model.VipActionRequest;
import com.calbetro.probasilive.network.room.model.VipActionResponse;
import com.calbetro.probasilive.network.room.model.VipListResponse;
import com.calbetro.probasilive.network.room.model.VoiceRoomContributionRankingResponse;
import com.calbetro.probasilive.network.room.model.VoiceRoomRequest;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import java.util.Map;

import unnamed.ApiCall;
import unnamed.BodyParam;
import unnamed.EncodedName;
import unnamed.GetRequest;
import unnamed.PostRequest;

/**
 * Endpoint paths are relative and kept exactly as the server names them, including the spellings
 * decore and privilages. Editing a path changes which server script is called.
 */
public interface ApiService {

    /**
     * getProfile and logout are POSTs with no parameters or body.
     */
    @PostRequest("user/get_profile.php")
    ApiCall<GetProfileResponse> getProfile();

    /**
     * This has the same path and response type as getAppSettings.
     */
    @GetRequest("settings/get_settings.php")
    ApiCall<GetSettingsResponse> getSettingsData();

    @PostRequest("gift/send.php")
    ApiCall<GiftSendResponse> sendGift(@BodyParam GiftSendRequest body);

    @PostRequest("user/logout.php")
    ApiCall<UserResponse> logout();

    // ── Agora ─────────────────────────────────────────────────────────────────

    @GetRequest("agora/get_rtm_token.php")
    ApiCall<RtmTokenResponse> getRtmToken();

    // ── Social ────────────────────────────────────────────────────────────────

    @PostRequest("social/follow_user.php")
    ApiCall<SocialActionResponse> followUser(@BodyParam SocialRequest body);

    /**
     * Follow, friend request and status lookup all send the same SocialRequest body.
     */
    @PostRequest("social/send_friend_request.php")
    ApiCall<SocialActionResponse> sendFriendRequest(@BodyParam SocialRequest body);

    @PostRequest("social/get_social_status.php")
    ApiCall<SocialStatusResponse> getSocialStatus(@BodyParam SocialRequest body);

    // ── VIP ─────────────────────────────────────────────────────────────────

    @GetRequest("vip/get_all.php")
    ApiCall<VipListResponse> getVipList();

    @GetRequest("vip/get_my.php")
    ApiCall<MyVipResponse> getMyVip();

    /**
     * This uses the same path as getMyVip and differs only by the added user_id parameter.
     */
    @GetRequest("vip/get_my.php")
    ApiCall<MyVipResponse> getUserVip(@EncodedName("user_id") String userId);

    @GetRequest("svip/get_all.php")
    ApiCall<SvipListResponse> getAllSvip();

    @GetRequest("svip/get_my.php")
    ApiCall<MySvipResponse> getMySvip();

    /**
     * Gifting and buying VIP share VipActionRequest and VipActionResponse.
     */
    @PostRequest("vip/send.php")
    ApiCall<VipActionResponse> sendVip(@BodyParam VipActionRequest body);

    @PostRequest("vip/purchase.php")
    ApiCall<VipActionResponse> purchaseVip(@BodyParam VipActionRequest body);

    // ── Store ────────────────────────────────────────────────────────────────

    @PostRequest("store/list.php")
    ApiCall<StoreResponse> getStoreList(@BodyParam Map<String, Object> body);

    /**
     * Map bodies are not type-checked. Keys must match the field names the server script reads.
     */
    @PostRequest("store/purchase.php")
    ApiCall<PurchaseResponse> purchaseStoreItem(@BodyParam Map<String, Object> body);

    /**
     * Inventory is read from decore/ rather than store/, and is changed through decore/use.php
     * below.
     */
    @GetRequest("decore/my_items.php")
    ApiCall<InventoryResponse> getInventoryList(@EncodedName("category") String category);

    @PostRequest("decore/use.php")
    ApiCall<SocialActionResponse> updateDecorStatus(@BodyParam Map<String, Object> body);

    @GetRequest("room_lock/my_lock.php")
    ApiCall<MyRoomLockResponse> getMyRoomLock();

    /**
     * status is passed as a String, so the caller chooses its exact text.
     */
    @GetRequest("room_lock/list.php")
    ApiCall<RoomLockResponse> getRoomLockList(@EncodedName("status") String status);

    @PostRequest("room_lock/purchase.php")
    ApiCall<PurchaseResponse> purchaseRoomLock(@BodyParam Map<String, Object> body);

    // ── Notifications ────────────────────────────────────────────────────────

    @GetRequest("chat/get_unread_chat_count.php")
    ApiCall<NotificationCountResponse> getUnreadChatCount(@EncodedName("t") long timestamp);

    // ── User details ─────────────────────────────────────────────────────────

    @GetRequest("user/get_user_details.php")
    ApiCall<UserDetailResponse> getUserDetails(@EncodedName("user_id") String userId);

    // ── Online users ──────────────────────────────────────────────────────────

    @PostRequest("user/get_online_users.php")
    ApiCall<OnlineUserResponse> getOnlineUsers(@BodyParam Map<String, String> body);

    // ── Gifts list ───────────────────────────────────────────────────────────

    @GetRequest("gift/get_categories.php")
    ApiCall<GiftCategoryResponse> getGiftCategories();

    /**
     * This shares gift/list.php with getGiftsByCategory but sends page, limit and category. The
     * boxed Integer parameters can be null.
     */
    @GetRequest("gift/list.php")
    ApiCall<GiftListResponse> getGifts(@EncodedName("page") Integer page, @EncodedName("limit") Integer limit, @EncodedName("category") String category);

    /**
     * This is the offset-based form of the gift list. The primitive ints mean status, limit and
     * offset always carry a value, zero included.
     */
    @GetRequest("gift/list.php")
    ApiCall<GiftListResponse> getGiftsByCategory(
            @EncodedName("category_id") int categoryId,
            @EncodedName("status") int status,
            @EncodedName("limit") int limit,
            @EncodedName("offset") int offset);

    /**
     * link_key selects which link set is returned.
     */
    @GetRequest("links/get_links.php")
    ApiCall<LinksResponse> getLinks(@EncodedName("link_key") String linkKey);

    // ── Tags ──────────────────────────────────────────────────────────────────

    @GetRequest("tags/get_active_tags.php")
    ApiCall<TagResponse> getActiveTags(@EncodedName("category") String category);

    // ── Voice Room ─────────────────────────────────────────────────────────────

    @GetRequest("voice_room/get_mic_configs.php")
    ApiCall<MicConfigResponse> getMicConfigs(@EncodedName("room_id") String roomId);

    @GetRequest("voice_room/get_admins.php")
    ApiCall<RoomAdminsResponse> getRoomAdmins(@EncodedName("room_id") String roomId);

    /**
     * The path sits under live_streaming/, and the body is Map<String, String>, so every value
     * must already be a string.
     */
    @PostRequest("live_streaming/get_comments.php")
    ApiCall<GetCommentsResponse> getComments(@BodyParam Map<String, String> body);

    // ── Voice Room (Live Rooms) ────────────────────────────────────────────────

    @PostRequest("voice_room/update.php")
    ApiCall<VoiceRoomResponse> updateVoiceRoom(@BodyParam VoiceRoomRequest body);

    /**
     * This uses the same request and response types as updateVoiceRoom.
     */
    @PostRequest("voice_room/purchase_mic_count.php")
    ApiCall<VoiceRoomResponse> purchaseMicCount(@BodyParam VoiceRoomRequest body);

    @PostRequest("voice_room_follows/toggle.php")
    ApiCall<SocialActionResponse> toggleRoomFollow(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/take_seat.php")
    ApiCall<VoiceRoomResponse> takeSeat(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/leave_seat.php")
    ApiCall<VoiceRoomResponse> leaveSeat(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/toggle_mute_seat.php")
    ApiCall<VoiceRoomResponse> toggleMuteSeat(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/toggle_lock_seat.php")
    ApiCall<VoiceRoomResponse> toggleLockSeat(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/pk_start.php")
    ApiCall<VoiceRoomResponse> startPk(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/pk_end.php")
    ApiCall<VoiceRoomResponse> endPk(@BodyParam Map<String, Object> body);

    /**
     * This duplicates getSettingsData: same path and response type.
     */
    @GetRequest("settings/get_settings.php")
    ApiCall<GetSettingsResponse> getAppSettings();

    /**
     * Admin changes report back through SocialActionResponse, as follow and decor updates do.
     */
    @PostRequest("voice_room/add_admin.php")
    ApiCall<SocialActionResponse> addRoomAdmin(@BodyParam Map<String, Object> body);

    @PostRequest("voice_room/remove_admin.php")
    ApiCall<SocialActionResponse> removeRoomAdmin(@BodyParam Map<String, Object> body);

    /**
     * This is overloaded: the male-levels path is called with and without user_id.
     * getGlobalUserLevelPrivileges uses the global path instead.
     */
    @GetRequest("admin/levels/male/get_user_level_privilages.php")
    ApiCall<UserLevelPrivilegeResponse> getUserLevelPrivileges();

    @GetRequest("admin/levels/male/get_user_level_privilages.php")
    ApiCall<UserLevelPrivilegeResponse> getUserLevelPrivileges(@EncodedName("user_id") String userId);

    @GetRequest("admin/levels/global/get_user_level_privilages.php")
    ApiCall<UserLevelPrivilegeResponse> getGlobalUserLevelPrivileges(@EncodedName("user_id") String userId);

    /**
     * Unlike the other POSTs here, room_id and user_id are named parameters, not a body.
     */
    @PostRequest("voice_room/get_details.php")
    ApiCall<VoiceRoomResponse> getVoiceRoomDetails(
            @EncodedName("room_id") String roomId,
            @EncodedName("user_id") String userId
    );

    /**
     * This uses the same parameter style as getVoiceRoomDetails.
     */
    @PostRequest("voice_room/leave.php")
    ApiCall<VoiceRoomResponse> leaveVoiceRoom(
            @EncodedName("room_id") String roomId,
            @EncodedName("user_id") String userId
    );

    @GetRequest("emoji/get_categories.php")
    ApiCall<EmojiCategoryResponse> getEmojiCategories();

    /**
     * category_id is a String here, while getGiftsByCategory takes an int.
     */
    @GetRequest("emoji/get_emojis.php")
    ApiCall<EmojiListResponse> getEmojis(@EncodedName("category_id") String categoryId);

    /**
     * The ranking request is a free-form map, so its keys follow the server's field names.
     */
    @PostRequest("voice_room/get_contribution_ranking.php")
    ApiCall<VoiceRoomContributionRankingResponse> getContributionRanking(@BodyParam Map<String, Object> body);
}
