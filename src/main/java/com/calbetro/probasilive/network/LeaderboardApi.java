package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.LeaderboardModels;

import unnamed.ApiCall;
import unnamed.Get;

/**
 * All six endpoints decode into the same LeaderboardModels.Response type.
 */
public interface LeaderboardApi {
    @Get("leaderboard/hosts")
    ApiCall<LeaderboardModels.Response> hosts();

    @Get("leaderboard/gifters")
    ApiCall<LeaderboardModels.Response> gifters();

    @Get("leaderboard/agencies")
    ApiCall<LeaderboardModels.Response> agencies();

    @Get("leaderboard/rewardable-hosts")
    ApiCall<LeaderboardModels.Response> rewardableHosts();

    @Get("leaderboard/rewardable-gifters")
    ApiCall<LeaderboardModels.Response> rewardableGifters();

    @Get("leaderboard/resellers")
    ApiCall<LeaderboardModels.Response> resellers();
}
