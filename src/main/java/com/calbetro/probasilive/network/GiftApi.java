package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.GiftModels;

import unnamed.ApiCall;
import unnamed.GetRequest;
import unnamed.JsonBody;
import unnamed.PostRequest;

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
    @GetRequest("gifts")
    ApiCall<GiftModels.Catalog> catalog();

    @PostRequest("gifts/send")
    ApiCall<GiftModels.SendResponse> send(@JsonBody GiftModels.SendRequest body);
}
