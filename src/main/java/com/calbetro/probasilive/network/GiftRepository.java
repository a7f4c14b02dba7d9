/*
 * Wraps the gift endpoints for callers that want plain success or error-message callbacks.
 * loadCatalog answers from a static in-memory catalog first, then refreshes from the network and
 * calls back again only when the version differs. send passes straight through. Both calls go
 * through enqueue, which turns Retrofit outcomes into a body or a readable message.
 */
package com.calbetro.probasilive.network;

import android.content.Context;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.GiftModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import unnamed.StringResources;

/** Catalog (cached in memory) + send. */
public class GiftRepository {

    public interface Result<T> { void onSuccess(T v); void onError(String message); }

    private final GiftApi api;
    private final Context context;
    /**
     * Static, so all instances share it; only a successful catalog load writes it.
     */
    private static GiftModels.Catalog cachedCatalog;

    public GiftRepository(Context context) {
        this.context = context.getApplicationContext();
        this.api = ApiClient.get(context).create(GiftApi.class);
    }

    /** Last successfully loaded catalog. */
    public static GiftModels.Catalog cached() {
        return cachedCatalog;
    }

    public void loadCatalog(Result<GiftModels.Catalog> cb) {
        // Snapshot taken before the request, so the version check compares against the catalog
        // actually delivered, even if another load replaces the field meanwhile.
        GiftModels.Catalog cached = cachedCatalog;
        if (cached != null) cb.onSuccess(cached);   // instant paint from memory
        enqueue(api.catalog(), new Result<GiftModels.Catalog>() {
            @Override
            public void onSuccess(GiftModels.Catalog v) {
                // With cached version 3, a fresh version 3 gives no second callback; version 4
                // repaints. With no cache, the first network result is always delivered.
                boolean priceOrStatusChanged = cached == null || cached.version != v.version;
                cachedCatalog = v;
                // Repaint only when there was no cached catalog or its version changed.
                if (priceOrStatusChanged) cb.onSuccess(v);
            }

            @Override
            public void onError(String message) {
                // Once a cached catalog was delivered, network errors are dropped, so the caller
                // never sees an error.
                if (cached == null) cb.onError(message);
            }
        });
    }

    public void send(GiftModels.SendRequest body, Result<GiftModels.SendResponse> cb) {
        enqueue(api.send(body), cb);
    }

    private <T> void enqueue(Call<T> call, Result<T> cb) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (cb == null) return;
                // A success status with an empty body is treated as an error.
                if (response.isSuccessful() && response.body() != null) {
                    cb.onSuccess(response.body());
                } else {
                    cb.onError(parseError(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Every transport failure maps to the same no-internet message, whatever the
                // throwable.
                if (cb != null) cb.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    private String parseError(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                // A read failure, malformed JSON or a null parse falls through to the generic
                // message.
                ApiModels.ApiError err = new Gson()
                        .fromJson(response.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) { }
        return context.getString(StringResources.something_went_wrong);
    }
}
