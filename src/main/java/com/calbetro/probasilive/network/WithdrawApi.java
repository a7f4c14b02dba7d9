/*
 * Retrofit declarations for withdrawals: info and history are plain GETs, transferToTopup posts
 * with no body, and request posts a WithdrawRequestBody through the configured converter.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.WithdrawModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawApi {
    @GET("withdraw/info")
    Call<WithdrawModels.InfoResponse> info();

    @POST("withdraw/transfer-to-topup")
    Call<WithdrawModels.TransferResponse> transferToTopup();

    @POST("withdraw/request")
    Call<WithdrawModels.RequestResponse> request(@Body WithdrawModels.WithdrawRequestBody body);

    @GET("withdraw/history")
    Call<WithdrawModels.HistoryResponse> history();
}
