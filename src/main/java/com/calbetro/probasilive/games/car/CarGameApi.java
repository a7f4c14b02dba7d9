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

import unnamed.ApiCall;
import unnamed.EncodedName;
import unnamed.HttpBody;
import unnamed.HttpGet;
import unnamed.HttpPost;

/**
 * Car game endpoints. Paths are relative to the client's base URL.
 */
public interface CarGameApi {
    @HttpPost("games/car/play")
    ApiCall<CarGamePlayResponse> playCarGame(@HttpBody CarGamePlayRequest request);

    @HttpGet("games/car/state")
    ApiCall<CarGameStateResponse> getGameStateCarGame();

    @HttpGet("games/car/history")
    ApiCall<CarGameHistoryResponse> getGameHistoryCarGame(@EncodedName("type") String type, @EncodedName("page") int page);

    /**
     * Uses the same path as getGameHistoryCarGame but sends no page and parses the reply as
     * CarGameMyStatsResponse.
     */
    @HttpGet("games/car/history")
    ApiCall<CarGameMyStatsResponse> getCarGameMyStats(@EncodedName("type") String type);

    /**
     * page and limit together select one slice of the leaderboard.
     */
    @HttpGet("games/car/leaderboard")
    ApiCall<CarGameRankingResponse> getCarGameRanking(@EncodedName("filter") String filter, @EncodedName("page") int page , @EncodedName("limit") int limit);

    @HttpGet("games/car/round-result")
    ApiCall<RoundResultResponse> getRoundResultCarGame(@EncodedName("round_id") String roundId);

    @HttpGet("games/car/car-details")
    ApiCall<CarDetailsResponse> getCarLifetimeDetails(@EncodedName("car_id") int carId);

    @HttpGet("games/car/speed-ranks")
    ApiCall<CarSpeedRanksResponse> getCarSpeedRanks(@EncodedName("road_type") String roadType);
}
