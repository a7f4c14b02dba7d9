/*
 * Plain public-field classes that hold the games API JSON: the list read by the launcher's picker,
 * plus round state, bets, bet history and leaderboard responses. Money-like values such as
 * balances, bets and wins are strings, while chips, multipliers and limits are integers.
 */
package com.calbetro.probasilive.games;

import java.util.List;
import java.util.Map;

/** JSON models for the games API. */
public final class GameModels {
    private GameModels() {}

    public static class ListResponse {
        public boolean success;
        public List<GameItem> games;
    }

    public static class GameItem {
        /**
         * Matched against the launcher's known keys; items with any other key are dropped from the
         * picker.
         */
        public String key;     // "greedy_lion"
        public String name;
        public boolean enabled;
    }

    public static class StateResponse {
        public boolean success;
        public String game;
        public String name;
        public boolean enabled;
        public Round round;
        public long roundNumber;
        public long serverTime;
        public Me me;
        public Balances balances;
        public Map<String, String> myBets;
        public Map<String, String> totals;
        public List<Winner> roundTop;
        public List<HistoryDot> history;
        public String myWin;
        public String todayWin;
        public List<Integer> chips;
        public List<Integer> multipliers;
        /**
         * Boxed fields like these stay null when the JSON omits them, whereas int fields default
         * to 0.
         */
        public Integer saladSecondsLeft;
        public Integer pizzaSecondsLeft;
        public int minBet;
        public int maxBetPerRound;
    }

    public static class Round {
        public String id;
        public int secondsLeft;
        public long startsAt;
        public long betEndsAt;
        public long spinEndsAt;
        public long endsAt;
        public String phase;
        public Integer winCard;
        public Integer multiplier;
        public String serverSeed;
        public String seedHash;
    }

    public static class Me {
        public String name;
        public String avatarUrl;
    }

    public static class Winner {
        public String id;
        public String name;
        public String avatarUrl;
        public String won;
    }

    public static class HistoryDot {
        public String roundId;
        public Integer winCard;
        public Integer multiplier;
    }

    public static class Balances {
        public String diamonds;
        public String earning;
    }

    /**
     * The only model with a constructor; both fields are set there.
     */
    public static class BetRequest {
        public int card;
        public int amount;
        public BetRequest(int card, int amount) { this.card = card; this.amount = amount; }
    }

    public static class BetResponse {
        public boolean success;
        public String roundId;
        public Balances balances;
        public Map<String, String> myBets;
    }

    public static class HistoryItem {
        public String roundId;
        public int card;
        public Integer winCard;
        public Integer multiplier;
        public String amount;
        public String payout;
        public long at;
    }

    public static class HistoryResponse {
        public boolean success;
        public List<HistoryItem> items;
    }

    public static class LeaderItem {
        public int rank;
        public String id;
        public String shortId;
        public String name;
        public String avatarUrl;
        public String won;
    }

    public static class LeaderboardResponse {
        public boolean success;
        public List<LeaderItem> items;
    }
}
