package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.GiftModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Coin gifts.
 *
 * GET  gifts        catalog → {@link GiftModels.Catalog}
 * POST gifts/send   → {@link GiftModels.SendResponse}
 */
public interface GiftApi {
    /**
     * The catalog's version lets GiftRepository skip a repaint when nothing changed.
     */
    @GET("gifts")
    Call<GiftModels.Catalog> catalog();

    @POST("gifts/send")
    Call<GiftModels.SendResponse> send(@Body GiftModels.SendRequest body);
}
