/*
 * Retrofit interface for one resource, account-delete/me. A GET reads the current state, a POST
 * submits a request, and a DELETE withdraws it. The nested classes are the response shapes, filled
 * through their public fields.
 */
package com.calbetro.probasilive.network;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AccountDeleteApi {

    /** Current request (if any) and the reason list. */
    @GET("account-delete/me")
    Call<Mine> mine();

    /** Submit a deletion request. */
    @POST("account-delete/me")
    Call<Result> submit(@Body Map<String, Object> body);

    /** Withdraw the current pending request. */
    @DELETE("account-delete/me")
    Call<Result> withdraw();

    /**
     * Gson fills these fields by name; any field missing from the response stays null or false.
     */
    class Mine {
        public boolean         success;
        public Pending         pending;
        public List<Reason>    reasons;
    }

    class Pending {
        public String id;
        public String reason;
        public String createdAt;
    }

    class Reason {
        public String key;
        public String label;
    }

    class Result {
        public boolean success;
        public String  requestId;
        public String  message;
    }
}
