/*
 * Retrofit call for the levels/me endpoint, taking no parameters.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LevelApi {
    @GET("levels/me")
    Call<ApiModels.MyLevelResponse> mine();
}
