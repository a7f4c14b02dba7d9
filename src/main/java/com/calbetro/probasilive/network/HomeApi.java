package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.SliderModels;

import unnamed.ApiCall;
import unnamed.Get;

public interface HomeApi {
    @Get("sliders")
    ApiCall<SliderModels.Response> sliders();
}
