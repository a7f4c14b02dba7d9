package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.LeaderboardModels;

import unnamed.ApiCall;
import retrofit2.http.GET;

/**
 * All six endpoints decode into the same LeaderboardModels.Response type.
 */
public interface LeaderboardApi {
    @GET("leaderboard/hosts")
    ApiCall<LeaderboardModels.Response> hosts();

    @GET("leaderboard/gifters")
    ApiCall<LeaderboardModels.Response> gifters();

    @GET("leaderboard/agencies")
    ApiCall<LeaderboardModels.Response> agencies();

    @GET("leaderboard/rewardable-hosts")
    ApiCall<LeaderboardModels.Response> rewardableHosts();

    @GET("leaderboard/rewardable-gifters")
    ApiCall<LeaderboardModels.Response> rewardableGifters();

    @GET("leaderboard/resellers")
    ApiCall<LeaderboardModels.Response> resellers();
}
