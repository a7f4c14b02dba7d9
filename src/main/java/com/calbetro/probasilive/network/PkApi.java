/*
 * Retrofit declaration of the PK endpoints. Each read is a GET scoped by a roomId query parameter.
 * Each write POSTs a JSON body from PkModels, and invite actions put the invite id in the URL
 * path. Retrofit generates the implementation and returns each result as an unexecuted Call.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PkApi {

    @GET("pk/state")
    Call<PkModels.StateResponse> state(@Query("roomId") String roomId);

    @GET("pk/invites")
    Call<PkModels.InvitesResponse> invites(@Query("roomId") String roomId);

    @GET("pk/peer-token")
    Call<PkModels.PeerTokenResponse> peerToken(@Query("roomId") String roomId);

    /**
     * Takes the search text as "q" alongside roomId; Retrofit leaves out query parameters whose
     * value is null.
     */
    @GET("pk/lives")
    Call<PkModels.LivesResponse> lives(@Query("roomId") String roomId,
                                          @Query("q") String query);

    @POST("pk/challenge")
    Call<PkModels.ChallengeResponse> challenge(@Body PkModels.ChallengeRequest body);

    @POST("pk/random")
    Call<PkModels.RandomResponse> random(@Body PkModels.RandomRequest body);

    /**
     * Accepting returns a full StateResponse, while reject and cancel return only a
     * SimpleResponse.
     */
    @POST("pk/invites/{id}/accept")
    Call<PkModels.StateResponse> accept(@Path("id") String id,
                                           @Body PkModels.RoomOnlyRequest body);

    @POST("pk/invites/{id}/reject")
    Call<PkModels.SimpleResponse> reject(@Path("id") String id,
                                            @Body PkModels.RoomOnlyRequest body);

    @POST("pk/invites/{id}/cancel")
    Call<PkModels.SimpleResponse> cancel(@Path("id") String id,
                                            @Body PkModels.RoomOnlyRequest body);

    @POST("pk/seat-request")
    Call<PkModels.SimpleResponse> seatRequest(@Body PkModels.SeatRequestBody body);

    /**
     * Ends by room alone: the body is the same RoomOnlyRequest used by the invite actions.
     */
    @POST("pk/end")
    Call<PkModels.SimpleResponse> end(@Body PkModels.RoomOnlyRequest body);
}
