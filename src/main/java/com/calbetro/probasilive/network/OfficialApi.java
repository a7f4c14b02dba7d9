/*
 * Retrofit calls for official message channels. The channel string fills the path of list,
 * markRead and clear, so the same three calls serve every channel, while summary takes no channel.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.OfficialModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Official (system) message channels. */
public interface OfficialApi {

    @GET("official/summary")
    Call<OfficialModels.SummaryResponse> summary();

    /**
     * Only page is a query parameter, and channel must be non-null.
     */
    @GET("official/{channel}")
    Call<OfficialModels.ListResponse> list(@Path("channel") String channel,
                                              @Query("page") int page);

    @POST("official/{channel}/read")
    Call<ApiModels.SimpleResponse> markRead(@Path("channel") String channel);

    @POST("official/{channel}/clear")
    Call<ApiModels.SimpleResponse> clear(@Path("channel") String channel);
}
