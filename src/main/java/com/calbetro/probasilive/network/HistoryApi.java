/*
 * Retrofit calls for history data. Each method returns an unexecuted Call whose path is resolved
 * against the client's base URL.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.HistoryModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** History endpoints. */
public interface HistoryApi {

    @GET("history/my-data")
    Call<HistoryModels.MyDataResponse> myData(@Query("date") String date);

    /**
     * Retrofit leaves a null string parameter out of the query, so month and type are optional,
     * while page and size are ints and always sent.
     */
    @GET("history/live")
    Call<HistoryModels.LiveHistoryResponse> live(@Query("month") String month,
                                                    @Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("type") String type);
}
