/*
 * Retrofit declarations for diamond top-ups. summary gives the balance, the country and currency
 * fields and the last recharge, packages gives the purchasable bundles and whether buying is
 * enabled, and history returns one page of past recharges. All three are plain GETs with no
 * request body.
 */
package com.calbetro.probasilive.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface TopUpApi {

    class Summary {
        public long diamonds;
        public String countryCode;
        public String currency;
        public String country;
        public LastRecharge lastRecharge;
    }

    class LastRecharge {
        public double amount;
        public String currency;
        public long diamonds;
        public String at;
    }

    class PackagesResponse {
        public boolean purchaseEnabled;
        public List<Package> packages;
    }

    class Package {
        public int id;
        public String icon;
        public long diamonds;
        public long bonusDiamonds;
        public String hookText;
        public String title;
        public double price;
        /**
         * Boxed, so an absent discount stays null, while price is a primitive double that reads
         * 0.0 when unset.
         */
        public Double discountPrice;
        public String currency;
    }

    class HistoryResponse {
        public List<Item> items;
        public int page;
        public int total;
        public boolean hasMore;
    }

    class Item {
        public long id;
        public long diamonds;
        public double amount;
        public String currency;
        public String at;
        public String sellerId;
        public String sellerName;
        public String sellerAvatar;
    }

    @GET("topup/summary")
    Call<Summary> summary();

    @GET("topup/packages")
    Call<PackagesResponse> packages();

    /**
     * page and limit go out as query parameters, so history(2, 20) requests
     * topup/history?page=2&limit=20 relative to the base URL.
     */
    @GET("topup/history")
    Call<HistoryResponse> history(@Query("page") int page, @Query("limit") int limit);
}
