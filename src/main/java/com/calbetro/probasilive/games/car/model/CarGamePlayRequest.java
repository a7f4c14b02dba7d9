/*
 * Request body for placing bets in one round. Gson writes the field names as they stand, so the
 * JSON keys are round_id, base_timestamp and bets, and each bet has car_id and amount.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

public class CarGamePlayRequest {
    private int round_id;
    private long base_timestamp;
    /**
     * By default Gson leaves a null list out of the output rather than writing null.
     */
    private List<BetItem> bets;

    public CarGamePlayRequest(int round_id, long base_timestamp, List<BetItem> bets) {
        this.round_id = round_id;
        this.base_timestamp = base_timestamp;
        this.bets = bets;
    }

    public static class BetItem {
        private int car_id;
        private double amount;

        public BetItem(int car_id, double amount) {
            this.car_id = car_id;
            this.amount = amount;
        }
    }
}
