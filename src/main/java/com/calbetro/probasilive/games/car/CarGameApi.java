/*
 * Declares the Retrofit endpoints for the car game. Each method returns a Call that the caller
 * must enqueue or execute. Paths are relative to the base URL of whichever Retrofit instance
 * builds this interface. Query parameters are appended by name, and the play request is serialized
 * as the request body.
 */
package com.calbetro.probasilive.games.car;

import com.calbetro.probasilive.games.car.model.CarDetailsResponse;
import com.calbetro.probasilive.games.car.model.CarGameHistoryResponse;
import com.calbetro.probasilive.games.car.model.CarGameMyStatsResponse;
import com.calbetro.probasilive.games.car.model.CarGamePlayRequest;
import com.calbetro.probasilive.games.car.model.CarGamePlayResponse;
import com.calbetro.probasilive.games.car.model.CarGameRankingResponse;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.calbetro.probasilive.games.car.model.CarSpeedRanksResponse;
import com.calbetro.probasilive.games.car.model.RoundResultResponse;

import retrofit2.Call;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CarGameApi {
    @POST("games/car/play")
    Call<CarGamePlayResponse> playCarGame(@Body CarGamePlayRequest request);

    @GET("games/car/state")
    Call<CarGameStateResponse> getGameStateCarGame();

    @GET("games/car/history")
    Call<CarGameHistoryResponse> getGameHistoryCarGame(@Query("type") String type, @Query("page") int page);

    /**
     * Hits the same history path as getGameHistoryCarGame but sends no page parameter, and maps
     * the reply to a stats response type instead.
     */
    @GET("games/car/history")
    Call<CarGameMyStatsResponse> getCarGameMyStats(@Query("type") String type);

    /**
     * Page and limit are primitives, so both are always present in the query string alongside the
     * filter.
     */
    @GET("games/car/leaderboard")
    Call<CarGameRankingResponse> getCarGameRanking(@Query("filter") String filter, @Query("page") int page , @Query("limit") int limit);

    @GET("games/car/round-result")
    Call<RoundResultResponse> getRoundResultCarGame(@Query("round_id") String roundId);

    @GET("games/car/car-details")
    Call<CarDetailsResponse> getCarLifetimeDetails(@Query("car_id") int carId);

    @GET("games/car/speed-ranks")
    Call<CarSpeedRanksResponse> getCarSpeedRanks(@Query("road_type") String roadType);
}
