/*
 * Retrofit calls for the leaderboards. All six take no parameters and return
 * LeaderboardModels.Response, differing only in the endpoint path.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.LeaderboardModels;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LeaderboardApi {
    @GET("leaderboard/hosts")
    Call<LeaderboardModels.Response> hosts();

    @GET("leaderboard/gifters")
    Call<LeaderboardModels.Response> gifters();

    @GET("leaderboard/agencies")
    Call<LeaderboardModels.Response> agencies();

    @GET("leaderboard/rewardable-hosts")
    Call<LeaderboardModels.Response> rewardableHosts();

    @GET("leaderboard/rewardable-gifters")
    Call<LeaderboardModels.Response> rewardableGifters();

    @GET("leaderboard/resellers")
    Call<LeaderboardModels.Response> resellers();
}
