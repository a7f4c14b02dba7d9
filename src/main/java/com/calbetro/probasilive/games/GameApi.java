package com.calbetro.probasilive.games;

import unnamed.fu1;
import unnamed.qx;
import unnamed.t10;
import unnamed.uw3;
import unnamed.zy3;

/**
 * Game endpoints: betting, the game list, and per-game state, history and leaderboard.
 */
public interface GameApi {

    /**
     * The key argument names the game, as in "delicious"; list() is the only call without one.
     */
    @uw3("games/{key}/bet")
    t10<GameModels.BetResponse> bet(@zy3("key") String key, @qx GameModels.BetRequest body);

    @fu1("games")
    t10<GameModels.ListResponse> list();

    @fu1("games/{key}/state")
    t10<GameModels.StateResponse> state(@zy3("key") String key);

    @fu1("games/{key}/history")
    t10<GameModels.HistoryResponse> history(@zy3("key") String key);

    @fu1("games/{key}/leaderboard")
    t10<GameModels.LeaderboardResponse> leaderboard(@zy3("key") String key);
}
