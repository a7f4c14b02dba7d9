package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.PkModels;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.EncodedName;
import unnamed.GET;
import unnamed.POST;
import unnamed.Path;

/**
 * PK endpoints. Reads take the room id as a query parameter; invite actions take the invite id in
 * the path and the room in the body.
 */
public interface PkApi {

    @GET("pk/state")
    ApiCall<PkModels.StateResponse> state(@EncodedName("roomId") String roomId);

    @GET("pk/invites")
    ApiCall<PkModels.InvitesResponse> invites(@EncodedName("roomId") String roomId);

    @GET("pk/peer-token")
    ApiCall<PkModels.PeerTokenResponse> peerToken(@EncodedName("roomId") String roomId);

    @GET("pk/lives")
    ApiCall<PkModels.LivesResponse> lives(@EncodedName("roomId") String roomId,
                                          @EncodedName("q") String query);

    @POST("pk/challenge")
    ApiCall<PkModels.ChallengeResponse> challenge(@Body PkModels.ChallengeRequest body);

    @POST("pk/random")
    ApiCall<PkModels.RandomResponse> random(@Body PkModels.RandomRequest body);

    /**
     * Accept returns the full PK state, while reject and cancel return only a simple result.
     */
    @POST("pk/invites/{id}/accept")
    ApiCall<PkModels.StateResponse> accept(@Path("id") String id,
                                           @Body PkModels.RoomOnlyRequest body);

    @POST("pk/invites/{id}/reject")
    ApiCall<PkModels.SimpleResponse> reject(@Path("id") String id,
                                            @Body PkModels.RoomOnlyRequest body);

    @POST("pk/invites/{id}/cancel")
    ApiCall<PkModels.SimpleResponse> cancel(@Path("id") String id,
                                            @Body PkModels.RoomOnlyRequest body);

    @POST("pk/seat-request")
    ApiCall<PkModels.SimpleResponse> seatRequest(@Body PkModels.SeatRequestBody body);

    @POST("pk/end")
    ApiCall<PkModels.SimpleResponse> end(@Body PkModels.RoomOnlyRequest body);
}
