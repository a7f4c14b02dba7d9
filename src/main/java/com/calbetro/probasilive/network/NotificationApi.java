package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.NotificationModels;

import unnamed.ApiCall;
import unnamed.Get;
import unnamed.Post;
import unnamed.Query;

public interface NotificationApi {
    /**
     * Paged by page and limit.
     */
    @Get("notifications")
    ApiCall<NotificationModels.ListResponse> list(@Query("page") int page,
                                                  @Query("limit") int limit);

    @Get("notifications/unread-count")
    ApiCall<NotificationModels.CountResponse> unreadCount();

    /**
     * Takes no parameters and sends no body.
     */
    @Post("notifications/read-all")
    ApiCall<NotificationModels.SimpleResponse> readAll();
}
