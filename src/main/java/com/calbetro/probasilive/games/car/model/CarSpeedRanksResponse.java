package com.calbetro.probasilive.games.car.model;

import java.util.List;

import unnamed.wy4;

/**
 * Speed list for one road type. Entries keep the order received.
 */
public class CarSpeedRanksResponse {

    @wy4("success")
    private boolean success;

    @wy4("road_type")
    private String roadType;

    @wy4("speeds")
    private List<SpeedEntry> speeds;

    public String getRoadType() {
        return roadType;
    }

    /**
     * Null when the speeds key is absent. carId and speedValue stay 0 when missing.
     */
    public List<SpeedEntry> getSpeeds() {
        return speeds;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class SpeedEntry {
        @wy4("car_id")
        private int carId;

        @wy4("speed_value")
        private int speedValue;

        @wy4("car_name")
        private String carName;

        public int getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public int getSpeedValue() {
            return speedValue;
        }
    }
}
