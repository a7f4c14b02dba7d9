package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.ApiCall;
import unnamed.Delete;
import unnamed.Get;
import unnamed.Path;
import unnamed.Post;
import unnamed.Query;

/** People directory + social (friends). */
public interface PeopleApi {

    @Get("users/online")
    ApiCall<ApiModels.PeopleResponse> online(@Query("page") int page, @Query("q") String q);

    /**
     * Followers, following and visitors all take a user id in the path plus a page number.
     */
    @Get("users/{id}/followers")
    ApiCall<ApiModels.PeopleResponse> followers(@Path("id") String userId, @Query("page") int page);

    @Get("users/{id}/following")
    ApiCall<ApiModels.PeopleResponse> following(@Path("id") String userId, @Query("page") int page);

    @Get("users/{id}/visitors")
    ApiCall<ApiModels.PeopleResponse> visitors(@Path("id") String userId, @Query("page") int page);

    /**
     * The friend lists are paged with page only.
     */
    @Get("friends")
    ApiCall<ApiModels.PeopleResponse> friends(@Query("page") int page);

    @Get("friends/requests")
    ApiCall<ApiModels.PeopleResponse> friendRequests(@Query("page") int page);

    @Get("friends/requests/count")
    ApiCall<ApiModels.CountResponse> friendRequestCount();

    /**
     * Request, accept, decline and unfriend all return FriendStateResponse for the given user id.
     */
    @Post("friends/{id}/request")
    ApiCall<ApiModels.FriendStateResponse> friendRequest(@Path("id") String userId);

    @Post("friends/{id}/accept")
    ApiCall<ApiModels.FriendStateResponse> friendAccept(@Path("id") String userId);

    @Post("friends/{id}/decline")
    ApiCall<ApiModels.FriendStateResponse> friendDecline(@Path("id") String userId);

    /**
     * Unfriending uses DELETE, not POST.
     */
    @Delete("friends/{id}")
    ApiCall<ApiModels.FriendStateResponse> unfriend(@Path("id") String userId);
}
