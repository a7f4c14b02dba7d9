/*
 * Holds per-car speed values for one road type, read by Gson through the annotated keys. The
 * speeds list keeps the server's order and is not sorted by speedValue, so a caller who needs
 * ranks must sort it. Missing keys leave null or zero.
 */
package com.calbetro.probasilive.games.car.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarSpeedRanksResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("road_type")
    private String roadType;

    @SerializedName("speeds")
    private List<SpeedEntry> speeds;

    public String getRoadType() {
        return roadType;
    }

    public List<SpeedEntry> getSpeeds() {
        return speeds;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class SpeedEntry {
        @SerializedName("car_id")
        private int carId;

        /**
         * An int, so speeds must arrive as whole numbers.
         */
        @SerializedName("speed_value")
        private int speedValue;

        @SerializedName("car_name")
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
