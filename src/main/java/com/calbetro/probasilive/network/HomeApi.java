package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.SliderModels;

import unnamed.ApiCall;
import retrofit2.http.GET;

public interface HomeApi {
    @GET("sliders")
    ApiCall<SliderModels.Response> sliders();
}
