/*
 * Retrofit declaration of the store endpoints: list items by category, buy one, list owned items,
 * and equip or unequip them.
 */
package com.calbetro.probasilive.network;

import com.calbetro.probasilive.network.model.StoreModels;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StoreApi {

    @GET("store/items")
    Call<StoreModels.ItemsResponse> items(@Query("category") String category);

    /**
     * Item ids are ints in the path, unlike the string ids used by the room endpoints; buying also
     * sends a BuyRequest body.
     */
    @POST("store/items/{id}/buy")
    Call<StoreModels.ActionResponse> buy(@Path("id") int itemId, @Body StoreModels.BuyRequest body);

    @GET("store/my-items")
    Call<StoreModels.MyItemsResponse> myItems();

    /**
     * Equip and unequip take no body; the item id in the path is the only input.
     */
    @POST("store/items/{id}/equip")
    Call<StoreModels.ActionResponse> equip(@Path("id") int itemId);

    @POST("store/items/{id}/unequip")
    Call<StoreModels.ActionResponse> unequip(@Path("id") int itemId);
}
