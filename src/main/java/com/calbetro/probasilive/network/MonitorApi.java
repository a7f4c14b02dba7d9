package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.Map;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.Get;
import unnamed.Path;
import unnamed.Post;
import unnamed.Query;

/** Monitor (moderation) endpoints. */
public interface MonitorApi {

    @Get("monitor/me")
    ApiCall<ApiModels.MonitorMeResponse> me();

    @Get("monitor/search")
    ApiCall<ApiModels.MonitorSearchResponse> search(@Query("q") String q);

    /**
     * Filtered by search text q and paged by page.
     */
    @Get("monitor/blocks")
    ApiCall<ApiModels.MonitorBlockResponse> blocks(@Query("q") String q,
                                                   @Query("page") int page);

    /**
     * The path id is the user id parameter, and the body is a free-form map sent as given.
     */
    @Post("monitor/blocks/{id}/remove")
    ApiCall<ApiModels.SimpleResponse> removeBlock(@Path("id") String userId,
                                                  @Body Map<String, Object> body);

    @Get("monitor/user/{id}")
    ApiCall<ApiModels.MonitorUserStatus> user(@Path("id") String userId);

    /**
     * Ban and unban take the same path id and free-form map body as removeBlock.
     */
    @Post("monitor/user/{id}/ban")
    ApiCall<ApiModels.SimpleResponse> ban(@Path("id") String userId,
                                          @Body Map<String, Object> body);

    @Post("monitor/user/{id}/unban")
    ApiCall<ApiModels.SimpleResponse> unban(@Path("id") String userId,
                                            @Body Map<String, Object> body);
}
