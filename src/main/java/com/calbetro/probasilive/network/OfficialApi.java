package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.OfficialModels;

import unnamed.ApiCall;
import unnamed.Get;
import unnamed.Path;
import unnamed.Post;
import unnamed.Query;

/** Official (system) message channels. */
public interface OfficialApi {

    @Get("official/summary")
    ApiCall<OfficialModels.SummaryResponse> summary();

    /**
     * The channel string goes into the path here, in markRead and in clear.
     */
    @Get("official/{channel}")
    ApiCall<OfficialModels.ListResponse> list(@Path("channel") String channel,
                                              @Query("page") int page);

    @Post("official/{channel}/read")
    ApiCall<ApiModels.SimpleResponse> markRead(@Path("channel") String channel);

    @Post("official/{channel}/clear")
    ApiCall<ApiModels.SimpleResponse> clear(@Path("channel") String channel);
}
