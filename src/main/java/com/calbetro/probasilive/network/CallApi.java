/*
 * Declares the Retrofit endpoints of paid one-to-one calls: a check, start, accept, hang-up and
 * ping keyed by call id. Requests go out only when the returned Call is enqueued or executed.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;


/** Paid 1:1 calls. */
public interface CallApi {

    @GET("calls/can/{peerId}")
    Call<CallModels.CanCall> can(@Path("peerId") String peerId);

    /**
     * The peer's id fills the {peerId} segment.
     */
    @POST("calls/start/{peerId}")
    Call<CallModels.CallResponse> start(@Path("peerId") String peerPublicId);

    /** The caller's ringing or active call; {@code call} is null when there is none. */
    @GET("calls/current")
    Call<CallModels.CallResponse> current();

    @POST("calls/{id}/accept")
    Call<CallModels.CallResponse> accept(@Path("id") String callId);

    @POST("calls/{id}/hang-up")
    Call<CallModels.HangUpResponse> hangUp(@Path("id") String callId);

    /**
     * Answers with HangUpResponse, the same type as hangUp.
     */
    @POST("calls/{id}/ping")
    Call<CallModels.HangUpResponse> ping(@Path("id") String callId);
}
