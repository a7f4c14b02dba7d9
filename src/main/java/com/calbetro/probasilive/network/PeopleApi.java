/*
 * Retrofit calls for the people directory and friendships. The lists share PeopleResponse and are
 * paged by page. The friend actions share FriendStateResponse: request, accept and decline are
 * POSTs, and unfriend is a DELETE on friends/{id}.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** People directory + social (friends). */
public interface PeopleApi {

    /**
     * A null q is left out of the query, so the list is fetched without a search filter.
     */
    @GET("users/online")
    Call<ApiModels.PeopleResponse> online(@Query("page") int page, @Query("q") String q);

    /**
     * followers, following and visitors differ only in the path segment after the user id, which
     * must be non-null.
     */
    @GET("users/{id}/followers")
    Call<ApiModels.PeopleResponse> followers(@Path("id") String userId, @Query("page") int page);

    @GET("users/{id}/following")
    Call<ApiModels.PeopleResponse> following(@Path("id") String userId, @Query("page") int page);

    @GET("users/{id}/visitors")
    Call<ApiModels.PeopleResponse> visitors(@Path("id") String userId, @Query("page") int page);

    @GET("friends")
    Call<ApiModels.PeopleResponse> friends(@Query("page") int page);

    @GET("friends/requests")
    Call<ApiModels.PeopleResponse> friendRequests(@Query("page") int page);

    @GET("friends/requests/count")
    Call<ApiModels.CountResponse> friendRequestCount();

    @POST("friends/{id}/request")
    Call<ApiModels.FriendStateResponse> friendRequest(@Path("id") String userId);

    @POST("friends/{id}/accept")
    Call<ApiModels.FriendStateResponse> friendAccept(@Path("id") String userId);

    @POST("friends/{id}/decline")
    Call<ApiModels.FriendStateResponse> friendDecline(@Path("id") String userId);

    @DELETE("friends/{id}")
    Call<ApiModels.FriendStateResponse> unfriend(@Path("id") String userId);
}
