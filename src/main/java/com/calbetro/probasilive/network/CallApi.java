package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.ApiCall;

/** Paid 1:1 calls. */
public interface CallApi {

    @GET("calls/can/{peerId}")
    ApiCall<CallModels.CanCall> can(@Path("peerId") String peerId);

    @POST("calls/start/{peerId}")
    ApiCall<CallModels.CallResponse> start(@Path("peerId") String peerPublicId);

    /** The caller's ringing or active call; {@code call} is null when there is none. */
    @GET("calls/current")
    ApiCall<CallModels.CallResponse> current();

    @POST("calls/{id}/accept")
    ApiCall<CallModels.CallResponse> accept(@Path("id") String callId);

    @POST("calls/{id}/hang-up")
    ApiCall<CallModels.HangUpResponse> hangUp(@Path("id") String callId);

    @POST("calls/{id}/ping")
    ApiCall<CallModels.HangUpResponse> ping(@Path("id") String callId);
}
