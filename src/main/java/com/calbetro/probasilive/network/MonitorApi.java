/*
 * Retrofit calls for moderation: looking up and searching users, listing blocks by page, banning,
 * unbanning and removing a block. Each id fills a path segment, where Retrofit rejects null.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Monitor (moderation) endpoints. */
public interface MonitorApi {

    @GET("monitor/me")
    Call<ApiModels.MonitorMeResponse> me();

    @GET("monitor/search")
    Call<ApiModels.MonitorSearchResponse> search(@Query("q") String q);

    @GET("monitor/blocks")
    Call<ApiModels.MonitorBlockResponse> blocks(@Query("q") String q,
                                                   @Query("page") int page);

    /**
     * The client's converter writes the map as the request body, and the keys are chosen by the
     * caller rather than fixed here.
     */
    @POST("monitor/blocks/{id}/remove")
    Call<ApiModels.SimpleResponse> removeBlock(@Path("id") String userId,
                                                  @Body Map<String, Object> body);

    @GET("monitor/user/{id}")
    Call<ApiModels.MonitorUserStatus> user(@Path("id") String userId);

    @POST("monitor/user/{id}/ban")
    Call<ApiModels.SimpleResponse> ban(@Path("id") String userId,
                                          @Body Map<String, Object> body);

    @POST("monitor/user/{id}/unban")
    Call<ApiModels.SimpleResponse> unban(@Path("id") String userId,
                                            @Body Map<String, Object> body);
}
