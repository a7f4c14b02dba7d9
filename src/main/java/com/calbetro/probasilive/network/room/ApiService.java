/*
 * Declares the Retrofit endpoints for rooms, profiles, gifts, VIP, store items and social actions.
 * Each method maps to a relative server script path, so the Retrofit instance that creates this
 * interface supplies the base URL. Every method returns a single-use Call that must be enqueued or
 * executed once, and cloned to retry. Bodies are either typed request objects or loose maps whose
 * keys are not checked at compile time. Some POSTs carry their parameters only in the query
 * string.
 */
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * A POST with no body or query parameters; nothing in this method names the user whose profile
     * is returned.
     */
    @POST("user/get_profile.php")
    Call<GetProfileResponse> getProfile();

    /**
     * Same endpoint and response type as getAppSettings further down, so the two are
     * interchangeable.
     */
    @GET("settings/get_settings.php")
    Call<GetSettingsResponse> getSettingsData();

    /**
     * The request object becomes the whole request body through the Retrofit converter.
     */
    @POST("gift/send.php")
    Call<GiftSendResponse> sendGift(@Body GiftSendRequest body);

    @POST("user/logout.php")
    Call<UserResponse> logout();

    // ── Agora ─────────────────────────────────────────────────────────────────

    @GET("agora/get_rtm_token.php")
    Call<RtmTokenResponse> getRtmToken();

    // ── Social ────────────────────────────────────────────────────────────────

    @POST("social/follow_user.php")
    Call<SocialActionResponse> followUser(@Body SocialRequest body);

    @POST("social/send_friend_request.php")
    Call<SocialActionResponse> sendFriendRequest(@Body SocialRequest body);

    /**
     * Uses POST and the same SocialRequest body as the follow and friend-request actions, though
     * it only reads status.
     */
    @POST("social/get_social_status.php")
    Call<SocialStatusResponse> getSocialStatus(@Body SocialRequest body);

    // ── VIP ─────────────────────────────────────────────────────────────────

    @GET("vip/get_all.php")
    Call<VipListResponse> getVipList();

    /**
     * Same script as getUserVip but with no user_id, so the query string is empty.
     */
    @GET("vip/get_my.php")
    Call<MyVipResponse> getMyVip();

    /**
     * Adds user_id to the get_my.php query. A null userId makes Retrofit drop the parameter, which
     * turns this into getMyVip.
     */
    @GET("vip/get_my.php")
    Call<MyVipResponse> getUserVip(@Query("user_id") String userId);

    @GET("svip/get_all.php")
    Call<SvipListResponse> getAllSvip();

    @GET("svip/get_my.php")
    Call<MySvipResponse> getMySvip();

    /**
     * sendVip and purchaseVip share the VipActionRequest body and VipActionResponse; only the
     * script differs.
     */
    @POST("vip/send.php")
    Call<VipActionResponse> sendVip(@Body VipActionRequest body);

    @POST("vip/purchase.php")
    Call<VipActionResponse> purchaseVip(@Body VipActionRequest body);

    // ── Store ────────────────────────────────────────────────────────────────

    @POST("store/list.php")
    Call<StoreResponse> getStoreList(@Body Map<String, Object> body);

    /**
     * Store, decoration and room-lock writes take a Map body, so the key names and value types
     * must match what the script reads. Nothing here checks them.
     */
    @POST("store/purchase.php")
    Call<PurchaseResponse> purchaseStoreItem(@Body Map<String, Object> body);

    /**
     * A GET with the category as a query value and, unlike the store list, no body.
     */
    @GET("decore/my_items.php")
    Call<InventoryResponse> getInventoryList(@Query("category") String category);

    @POST("decore/use.php")
    Call<SocialActionResponse> updateDecorStatus(@Body Map<String, Object> body);

    @GET("room_lock/my_lock.php")
    Call<MyRoomLockResponse> getMyRoomLock();

    /**
     * status is passed as a String query value, and null leaves it out.
     */
    @GET("room_lock/list.php")
    Call<RoomLockResponse> getRoomLockList(@Query("status") String status);

    @POST("room_lock/purchase.php")
    Call<PurchaseResponse> purchaseRoomLock(@Body Map<String, Object> body);

    // ── Notifications ────────────────────────────────────────────────────────

    @GET("chat/get_unread_chat_count.php")
    Call<NotificationCountResponse> getUnreadChatCount(@Query("t") long timestamp);

    // ── User details ─────────────────────────────────────────────────────────

    @GET("user/get_user_details.php")
    Call<UserDetailResponse> getUserDetails(@Query("user_id") String userId);

    // ── Online users ──────────────────────────────────────────────────────────

    @POST("user/get_online_users.php")
    Call<OnlineUserResponse> getOnlineUsers(@Body Map<String, String> body);

    // ── Gifts list ───────────────────────────────────────────────────────────

    @GET("gift/get_categories.php")
    Call<GiftCategoryResponse> getGiftCategories();

    /**
     * The Integer wrappers let callers pass null to leave page or limit out of the query.
     * getGiftsByCategory hits the same script with different parameter names, and its int values
     * are always sent, including 0.
     */
    @GET("gift/list.php")
    Call<GiftListResponse> getGifts(@Query("page") Integer page, @Query("limit") Integer limit, @Query("category") String category);

    @GET("gift/list.php")
    Call<GiftListResponse> getGiftsByCategory(
            @Query("category_id") int categoryId,
            @Query("status") int status,
            @Query("limit") int limit,
            @Query("offset") int offset);

    @GET("links/get_links.php")
    Call<LinksResponse> getLinks(@Query("link_key") String linkKey);

    // ── Tags ──────────────────────────────────────────────────────────────────

    @GET("tags/get_active_tags.php")
    Call<TagResponse> getActiveTags(@Query("category") String category);

    // ── Voice Room ─────────────────────────────────────────────────────────────

    @GET("voice_room/get_mic_configs.php")
    Call<MicConfigResponse> getMicConfigs(@Query("room_id") String roomId);

    @GET("voice_room/get_admins.php")
    Call<RoomAdminsResponse> getRoomAdmins(@Query("room_id") String roomId);

    /**
     * Reads from the live_streaming path rather than voice_room. It takes a string-only map, so
     * numeric ids must be sent as text.
     */
    @POST("live_streaming/get_comments.php")
    Call<GetCommentsResponse> getComments(@Body Map<String, String> body);

    // ── Voice Room (Live Rooms) ────────────────────────────────────────────────

    @POST("voice_room/update.php")
    Call<VoiceRoomResponse> updateVoiceRoom(@Body VoiceRoomRequest body);

    /**
     * Shares VoiceRoomRequest and VoiceRoomResponse with updateVoiceRoom; the script decides which
     * fields matter.
     */
    @POST("voice_room/purchase_mic_count.php")
    Call<VoiceRoomResponse> purchaseMicCount(@Body VoiceRoomRequest body);

    @POST("voice_room_follows/toggle.php")
    Call<SocialActionResponse> toggleRoomFollow(@Body Map<String, Object> body);

    /**
     * Seat, PK and admin actions take Map<String, Object> bodies, and the mix of value types is
     * left to the converter.
     */
    @POST("voice_room/take_seat.php")
    Call<VoiceRoomResponse> takeSeat(@Body Map<String, Object> body);

    @POST("voice_room/leave_seat.php")
    Call<VoiceRoomResponse> leaveSeat(@Body Map<String, Object> body);

    @POST("voice_room/toggle_mute_seat.php")
    Call<VoiceRoomResponse> toggleMuteSeat(@Body Map<String, Object> body);

    @POST("voice_room/toggle_lock_seat.php")
    Call<VoiceRoomResponse> toggleLockSeat(@Body Map<String, Object> body);

    @POST("voice_room/pk_start.php")
    Call<VoiceRoomResponse> startPk(@Body Map<String, Object> body);

    @POST("voice_room/pk_end.php")
    Call<VoiceRoomResponse> endPk(@Body Map<String, Object> body);

    /**
     * Duplicate of getSettingsData, with the same path, method and response type.
     */
    @GET("settings/get_settings.php")
    Call<GetSettingsResponse> getAppSettings();

    @POST("voice_room/add_admin.php")
    Call<SocialActionResponse> addRoomAdmin(@Body Map<String, Object> body);

    @POST("voice_room/remove_admin.php")
    Call<SocialActionResponse> removeRoomAdmin(@Body Map<String, Object> body);

    /**
     * Sends no user_id; the overload below adds one to the same male levels script.
     */
    @GET("admin/levels/male/get_user_level_privilages.php")
    Call<UserLevelPrivilegeResponse> getUserLevelPrivileges();

    @GET("admin/levels/male/get_user_level_privilages.php")
    Call<UserLevelPrivilegeResponse> getUserLevelPrivileges(@Query("user_id") String userId);

    /**
     * Same response type as the overloads above, but from the global levels script.
     */
    @GET("admin/levels/global/get_user_level_privilages.php")
    Call<UserLevelPrivilegeResponse> getGlobalUserLevelPrivileges(@Query("user_id") String userId);

    /**
     * A POST whose parameters travel only in the query string; no body is sent.
     */
    @POST("voice_room/get_details.php")
    Call<VoiceRoomResponse> getVoiceRoomDetails(
            @Query("room_id") String roomId,
            @Query("user_id") String userId
    );

    /**
     * Same query-only POST shape as getVoiceRoomDetails.
     */
    @POST("voice_room/leave.php")
    Call<VoiceRoomResponse> leaveVoiceRoom(
            @Query("room_id") String roomId,
            @Query("user_id") String userId
    );

    @GET("emoji/get_categories.php")
    Call<EmojiCategoryResponse> getEmojiCategories();

    /**
     * category_id is a String here, while getGiftsByCategory takes it as an int.
     */
    @GET("emoji/get_emojis.php")
    Call<EmojiListResponse> getEmojis(@Query("category_id") String categoryId);

    /**
     * The ranking request body is a loose map, like the seat actions.
     */
    @POST("voice_room/get_contribution_ranking.php")
    Call<VoiceRoomContributionRankingResponse> getContributionRanking(@Body Map<String, Object> body);
}
