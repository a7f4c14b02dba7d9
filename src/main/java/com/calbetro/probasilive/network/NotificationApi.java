/*
 * Retrofit calls for notifications: a list paged by page and limit, the unread count, and a POST
 * that marks all as read. Each returns an unexecuted Call.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.NotificationModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationApi {
    @GET("notifications")
    Call<NotificationModels.ListResponse> list(@Query("page") int page,
                                                  @Query("limit") int limit);

    @GET("notifications/unread-count")
    Call<NotificationModels.CountResponse> unreadCount();

    @POST("notifications/read-all")
    Call<NotificationModels.SimpleResponse> readAll();
}
