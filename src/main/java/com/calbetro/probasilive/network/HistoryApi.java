package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.HistoryModels;

import unnamed.ApiCall;
import unnamed.Get;
import unnamed.Query;

/** History endpoints. */
public interface HistoryApi {

    /**
     * The date string is sent as given; no format is applied here.
     */
    @Get("history/my-data")
    ApiCall<HistoryModels.MyDataResponse> myData(@Query("date") String date);

    /**
     * Paged by page and size, filtered by month and type.
     */
    @Get("history/live")
    ApiCall<HistoryModels.LiveHistoryResponse> live(@Query("month") String month,
                                                    @Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("type") String type);
}
