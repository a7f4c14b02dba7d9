package com.calbetro.probasilive.games;

import retrofit2.http.GET;
import retrofit2.http.Body;
import unnamed.ApiCall;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Game endpoints: betting, the game list, and per-game state, history and leaderboard.
 */
public interface GameApi {

    /**
     * The key argument names the game, as in "delicious"; list() is the only call without one.
     */
    @POST("games/{key}/bet")
    ApiCall<GameModels.BetResponse> bet(@Path("key") String key, @Body GameModels.BetRequest body);

    @GET("games")
    ApiCall<GameModels.ListResponse> list();

    @GET("games/{key}/state")
    ApiCall<GameModels.StateResponse> state(@Path("key") String key);

    @GET("games/{key}/history")
    ApiCall<GameModels.HistoryResponse> history(@Path("key") String key);

    @GET("games/{key}/leaderboard")
    ApiCall<GameModels.LeaderboardResponse> leaderboard(@Path("key") String key);
}
