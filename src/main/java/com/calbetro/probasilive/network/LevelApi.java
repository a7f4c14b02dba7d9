package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.ApiCall;
import unnamed.Get;

public interface LevelApi {
    @Get("levels/me")
    ApiCall<ApiModels.MyLevelResponse> mine();
}
