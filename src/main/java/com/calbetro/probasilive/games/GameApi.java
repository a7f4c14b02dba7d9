/*
 * Declares Retrofit endpoints for the game backend; each method only builds a Call that the caller
 * must execute, and per-game calls put a key such as "delicious" into the URL path.
 */
package com.calbetro.probasilive.games;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Game endpoints: betting, the game list, and per-game state, history and leaderboard.
 */
public interface GameApi {

    /**
     * The request object is serialized into the POST body by Retrofit's configured converter.
     */
    @POST("games/{key}/bet")
    Call<GameModels.BetResponse> bet(@Path("key") String key, @Body GameModels.BetRequest body);

    @GET("games")
    Call<GameModels.ListResponse> list();

    @GET("games/{key}/state")
    Call<GameModels.StateResponse> state(@Path("key") String key);

    @GET("games/{key}/history")
    Call<GameModels.HistoryResponse> history(@Path("key") String key);

    @GET("games/{key}/leaderboard")
    Call<GameModels.LeaderboardResponse> leaderboard(@Path("key") String key);
}
