/*
 * Retrofit declaration of the live-room endpoints, from listing and joining rooms through seats,
 * moderation, follow and block lists, to the gift ticker and room locking. Room-scoped calls put
 * the room id in the path as "rooms/{id}/…". Responses are parsed into RoomModels or ApiModels
 * types. The engagement heartbeat takes giftsAfter and chatAfter cursors, so a poller can ask only
 * for items newer than the last ones it saw. Retrofit URL-encodes each @Path value and drops any
 * @Query whose value is null, so passing null cursors sends no cursor at all.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.DebugFlagRequest;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Live-room surface: room CRUD, discovery, the live engagement poller, seats,
 * and member management.
 */
public interface RoomApi {

    // ---------- Discovery + CRUD ----------

    /** Paged room list, filtered by {@code type}. */
    @GET("rooms")
    Call<RoomModels.RoomListResponse> list(@Query("type") String type,
                                              @Query("page") int page,
                                              @Query("limit") int limit);

    /** Paged room list, filtered by {@code type} and {@code kind}. */
    @GET("rooms")
    Call<RoomModels.RoomListResponse> listKind(@Query("type") String type,
                                                  @Query("kind") String kind,
                                                  @Query("page") int page,
                                                  @Query("limit") int limit);

    /** Host creates a room. */
    @POST("rooms")
    Call<RoomModels.RoomSession> create(@Body RoomModels.CreateRoomRequest body);

    /** Full room detail. */
    @GET("rooms/{id}")
    Call<RoomModels.RoomDetail> detail(@Path("id") String roomId);

    /** Audience joins a room. */
    @POST("rooms/{id}/join")
    Call<RoomModels.RoomSession> join(@Path("id") String roomId,
                                         @Body RoomModels.JoinRoomRequest body);

    // ---------- Engagement (poller) ----------

    @POST("rooms/{id}/heartbeat")
    Call<RoomModels.HeartbeatResponse> heartbeat(@Path("id") String roomId,
                                                    @Query("giftsAfter") String giftsAfter,
                                                    @Query("chatAfter") String chatAfter);

    /**
     * Shares ParticipantsResponse with gifters, so both lists go through the same parsing and
     * rendering code.
     */
    @GET("rooms/{id}/participants")
    Call<RoomModels.ParticipantsResponse> participants(@Path("id") String roomId);

    /**
     * Same response type as participants; only the path segment differs.
     */
    @GET("rooms/{id}/gifters")
    Call<RoomModels.ParticipantsResponse> gifters(@Path("id") String roomId);

    /**
     * Paged like list: page and limit are primitive ints, so they are always sent, unlike the
     * nullable string queries.
     */
    @GET("rooms/{id}/members")
    Call<RoomModels.MemberListResponse> members(@Path("id") String roomId,
                                                   @Query("page") int page,
                                                   @Query("limit") int limit);

    /**
     * Takes no body; the room id in the path alone selects whose token is renewed.
     */
    @POST("rooms/{id}/renew-token")
    Call<RoomModels.TokenResponse> renewToken(@Path("id") String roomId);

    /** Chat line relayed to room members. */
    @POST("rooms/{id}/chat")
    Call<ApiModels.SimpleResponse> relayChat(@Path("id") String roomId,
                                                @Body Map<String, String> body);

    // ---------- Seats ----------

    @POST("rooms/{id}/requests/{requestId}/approve")
    Call<RoomModels.SeatResponse> approveRequest(@Path("id") String roomId,
                                                    @Path("requestId") String requestId);

    /**
     * Mirrors approveRequest. The path carries both the room id and the seat request id, and the
     * result is a SeatResponse.
     */
    @POST("rooms/{id}/requests/{requestId}/reject")
    Call<RoomModels.SeatResponse> rejectRequest(@Path("id") String roomId,
                                                   @Path("requestId") String requestId);

    /**
     * Returns the pending seat requests whose ids are passed to approveRequest and rejectRequest.
     */
    @GET("rooms/{id}/requests")
    Call<RoomModels.SeatRequestListResponse> listRequests(@Path("id") String roomId);

    /** Leave the room. */
    @POST("rooms/{id}/leave")
    Call<ApiModels.SimpleResponse> leave(@Path("id") String roomId);

    // ---------- Seat actions ----------

    /** Audience: request a seat. */
    @POST("rooms/{id}/seats/join")
    Call<RoomModels.SeatResponse> joinSeat(@Path("id") String roomId,
                                              @Body RoomModels.JoinSeatRequest body);

    /** Audience: take the seat at {@code index}. */
    @POST("rooms/{id}/seats/{index}/take")
    Call<RoomModels.SeatResponse> takeSeat(@Path("id") String roomId,
                                              @Path("index") int index,
                                              @Body RoomModels.JoinSeatRequest body);

    /** The invitee's answer to a host's seat invitation. */
    @POST("rooms/{id}/invite/{requestId}/respond")
    Call<RoomModels.SeatResponse> respondToInvite(@Path("id") String roomId,
                                                     @Path("requestId") String requestId,
                                                     @Body RoomModels.InviteReplyRequest body);

    /** Leave the caller's seat. */
    @POST("rooms/{id}/seats/leave")
    Call<RoomModels.SeatResponse> leaveSeat(@Path("id") String roomId);

    /** Host/admin sends a seat invitation. */
    @POST("rooms/{id}/invite")
    Call<RoomModels.SeatResponse> invite(@Path("id") String roomId,
                                            @Body RoomModels.InviteRequest body);

    /** Host: lock/unlock a slot. */
    @POST("rooms/{id}/seats/{index}/lock")
    Call<RoomModels.SeatResponse> lockSeat(@Path("id") String roomId,
                                              @Path("index") int index,
                                              @Body RoomModels.SeatActionRequest body);

    /** Host: mute/unmute a seat. */
    @POST("rooms/{id}/seats/{index}/mute")
    Call<RoomModels.SeatResponse> muteSeat(@Path("id") String roomId,
                                              @Path("index") int index,
                                              @Body RoomModels.SeatActionRequest body);

    /** Host: kick the occupant of a seat. */
    @POST("rooms/{id}/seats/{index}/kick")
    Call<RoomModels.SeatResponse> kickSeat(@Path("id") String roomId,
                                              @Path("index") int index);

    /** Toggle the caller's OWN seat audio (mic). */
    @POST("rooms/{id}/seats/self-mute")
    Call<ApiModels.SimpleResponse> selfMute(@Path("id") String roomId,
                                               @Body RoomModels.SeatActionRequest body);

    /** Host: spotlight the seat at {@code index}. */
    @POST("rooms/{id}/seats/{index}/spotlight")
    Call<RoomModels.SeatResponse> setSpotlight(@Path("id") String roomId,
                                                  @Path("index") int index);

    /** Seat video on/off. */
    @POST("rooms/{id}/seats/video")
    Call<ApiModels.SimpleResponse> setVideo(@Path("id") String roomId,
                                               @Body RoomModels.SeatActionRequest body);

    // ---------- Moderation ----------

    /** Kick a member from the room. */
    @POST("rooms/{id}/members/kick")
    Call<RoomModels.KickMemberResponse> kickMember(@Path("id") String roomId,
                                                      @Body RoomModels.KickMemberRequest body);

    /**
     * Reuses KickMemberRequest as its body, so kickMember, addAdmin, removeAdmin, blockUser and
     * unblockUser all send the same body shape to name the target user.
     */
    @POST("rooms/{id}/admins/add")
    Call<RoomModels.SetAdminResponse> addAdmin(@Path("id") String roomId,
                                                  @Body RoomModels.KickMemberRequest body);

    /**
     * Same body type as addAdmin; only the path segment decides whether admin rights are added or
     * removed.
     */
    @POST("rooms/{id}/admins/remove")
    Call<RoomModels.SetAdminResponse> removeAdmin(@Path("id") String roomId,
                                                     @Body RoomModels.KickMemberRequest body);

    /**
     * GET with no body; the room id in the path selects the admin list.
     */
    @GET("rooms/{id}/admins")
    Call<RoomModels.AdminListResponse> admins(@Path("id") String roomId);

    // ---------- My voice room ----------

    /** Opens the user's OWN voice room. */
    @POST("rooms/voice/enter")
    Call<RoomModels.RoomSession> enterVoiceRoom();

    /** Reads the user's voice room. */
    @GET("rooms/voice/mine")
    Call<RoomModels.MyVoiceRoom> myVoiceRoom();

    /** Seat-plan tiers for voice rooms. */
    @GET("rooms/voice/seat-plans")
    Call<RoomModels.SeatPlansResponse> voiceSeatPlans();

    /**
     * POST with no body; the room id in the path is the only input.
     */
    @POST("rooms/{id}/reveal")
    Call<ApiModels.SimpleResponse> reveal(@Path("id") String roomId);

    /** End the room. */
    @POST("rooms/{id}/end")
    Call<ApiModels.SimpleResponse> end(@Path("id") String roomId, @Body java.util.Map<String, Object> body);

    // ---------- Follow + block ----------

    @POST("users/{userId}/follow")
    Call<RoomModels.FollowResponse> follow(@Path("userId") String userId);

    /**
     * Same path as follow; only the HTTP verb (DELETE instead of POST) tells the server to
     * unfollow.
     */
    @DELETE("users/{userId}/follow")
    Call<RoomModels.FollowResponse> unfollow(@Path("userId") String userId);

    /**
     * Lives under "rooms" but has no room id in its path, so the request itself is not scoped to
     * any one room.
     */
    @GET("rooms/blocked")
    Call<RoomModels.BlockListResponse> blockedUsers();

    /**
     * The target user comes from the KickMemberRequest body, not from the path.
     */
    @POST("rooms/blocked/add")
    Call<RoomModels.SetBlockedResponse> blockUser(@Body RoomModels.KickMemberRequest body);

    /**
     * Same body type and scope as blockUser; only the last path segment differs.
     */
    @POST("rooms/blocked/remove")
    Call<RoomModels.SetBlockedResponse> unblockUser(@Body RoomModels.KickMemberRequest body);

    // ---------- Global gift ticker ----------

    @GET("rooms/gift-ticker")
    Call<RoomModels.GiftTickerResponse> giftTicker(@Query("after") String after);

    /** Lock/unlock the ROOM itself. */
    @POST("rooms/{id}/lock-room")
    Call<RoomModels.LockRoomResponse> lockRoom(@Path("id") String roomId,
                                                  @Body RoomModels.LockRoomRequest body);

    /** Sets or clears the room's debug flag. */
    @POST("rooms/{id}/debug-flag")
    Call<ApiModels.SimpleResponse> debugFlag(
            @Path("id") String roomId, @Body com.calbetro.probasilive.network.model.DebugFlagRequest body);
}
