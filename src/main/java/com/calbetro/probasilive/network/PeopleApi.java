package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.ApiCall;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** People directory + social (friends). */
public interface PeopleApi {

    @GET("users/online")
    ApiCall<ApiModels.PeopleResponse> online(@Query("page") int page, @Query("q") String q);

    /**
     * Followers, following and visitors all take a user id in the path plus a page number.
     */
    @GET("users/{id}/followers")
    ApiCall<ApiModels.PeopleResponse> followers(@Path("id") String userId, @Query("page") int page);

    @GET("users/{id}/following")
    ApiCall<ApiModels.PeopleResponse> following(@Path("id") String userId, @Query("page") int page);

    @GET("users/{id}/visitors")
    ApiCall<ApiModels.PeopleResponse> visitors(@Path("id") String userId, @Query("page") int page);

    /**
     * The friend lists are paged with page only.
     */
    @GET("friends")
    ApiCall<ApiModels.PeopleResponse> friends(@Query("page") int page);

    @GET("friends/requests")
    ApiCall<ApiModels.PeopleResponse> friendRequests(@Query("page") int page);

    @GET("friends/requests/count")
    ApiCall<ApiModels.CountResponse> friendRequestCount();

    /**
     * Request, accept, decline and unfriend all return FriendStateResponse for the given user id.
     */
    @POST("friends/{id}/request")
    ApiCall<ApiModels.FriendStateResponse> friendRequest(@Path("id") String userId);

    @POST("friends/{id}/accept")
    ApiCall<ApiModels.FriendStateResponse> friendAccept(@Path("id") String userId);

    @POST("friends/{id}/decline")
    ApiCall<ApiModels.FriendStateResponse> friendDecline(@Path("id") String userId);

    /**
     * Unfriending uses DELETE, not POST.
     */
    @DELETE("friends/{id}")
    ApiCall<ApiModels.FriendStateResponse> unfriend(@Path("id") String userId);
}
