package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.Map;

import unnamed.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Monitor (moderation) endpoints. */
public interface MonitorApi {

    @GET("monitor/me")
    ApiCall<ApiModels.MonitorMeResponse> me();

    @GET("monitor/search")
    ApiCall<ApiModels.MonitorSearchResponse> search(@Query("q") String q);

    /**
     * Filtered by search text q and paged by page.
     */
    @GET("monitor/blocks")
    ApiCall<ApiModels.MonitorBlockResponse> blocks(@Query("q") String q,
                                                   @Query("page") int page);

    /**
     * The path id is the user id parameter, and the body is a free-form map sent as given.
     */
    @POST("monitor/blocks/{id}/remove")
    ApiCall<ApiModels.SimpleResponse> removeBlock(@Path("id") String userId,
                                                  @Body Map<String, Object> body);

    @GET("monitor/user/{id}")
    ApiCall<ApiModels.MonitorUserStatus> user(@Path("id") String userId);

    /**
     * Ban and unban take the same path id and free-form map body as removeBlock.
     */
    @POST("monitor/user/{id}/ban")
    ApiCall<ApiModels.SimpleResponse> ban(@Path("id") String userId,
                                          @Body Map<String, Object> body);

    @POST("monitor/user/{id}/unban")
    ApiCall<ApiModels.SimpleResponse> unban(@Path("id") String userId,
                                            @Body Map<String, Object> body);
}
