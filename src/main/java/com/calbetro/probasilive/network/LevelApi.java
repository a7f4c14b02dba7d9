package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.ApiCall;
import retrofit2.http.GET;

public interface LevelApi {
    @GET("levels/me")
    ApiCall<ApiModels.MyLevelResponse> mine();
}
