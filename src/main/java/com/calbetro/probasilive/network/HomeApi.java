/*
 * Retrofit call for the slider list, which takes no parameters.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.SliderModels;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeApi {
    @GET("sliders")
    Call<SliderModels.Response> sliders();
}
