package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.WithdrawModels;

import retrofit2.http.GET;
import retrofit2.http.Body;
import unnamed.ApiCall;
import retrofit2.http.POST;

/**
 * Withdrawal endpoints. Only request sends a body; transfer-to-topup takes no parameters at all.
 */
public interface WithdrawApi {
    @GET("withdraw/info")
    ApiCall<WithdrawModels.InfoResponse> info();

    @POST("withdraw/transfer-to-topup")
    ApiCall<WithdrawModels.TransferResponse> transferToTopup();

    @POST("withdraw/request")
    ApiCall<WithdrawModels.RequestResponse> request(@Body WithdrawModels.WithdrawRequestBody body);

    @GET("withdraw/history")
    ApiCall<WithdrawModels.HistoryResponse> history();
}
