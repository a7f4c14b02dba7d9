/*
 * Retrofit declarations for the verified badge: offer reads its state and buy posts a purchase,
 * and both reply with the same Offer shape.
 */
package com.calbetro.probasilive.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VerifyBadgeApi {

    class Offer {
        public boolean success, enabled, verified;
        public String verifiedUntil;
        public long price, balance;
        public int days;
    }

    @GET("verified-badge")
    Call<Offer> offer();

    @POST("verified-badge/buy")
    Call<Offer> buy();
}
