/*
 * Runs HostRequestApi calls asynchronously and reports each outcome through one of two callbacks.
 * Callers take api(), build a Call and pass it to enqueue. A 2xx reply with a body reaches
 * onSuccess, any other reply is turned into a message by parseError, and a transport failure
 * becomes the no-internet message.
 */
package com.calbetro.probasilive.network;

import android.content.Context;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import unnamed.StringResources;

/** Shared execute-and-map boilerplate for host↔agency screens. */
public class HostRequestRepository {

    public interface Result<T> {
        void onSuccess(T body);

        void onError(String message);
    }

    private final HostRequestApi api;
    private final Context context;

    public HostRequestRepository(Context context) {
        // Keeps the application context so that a pending call does not hold an Activity.
        this.context = context.getApplicationContext();
        this.api = ApiClient.get(context).create(HostRequestApi.class);
    }

    public HostRequestApi api() {
        return api;
    }

    /** Enqueues the call and forwards the unwrapped payload or a readable error. */
    public <T> void enqueue(Call<T> call, Result<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // With a null callback the request still runs and only its result is dropped.
                if (callback == null) return;
                // A 2xx reply with no body, such as 204, takes the error path. Its errorBody is
                // null, so the caller gets the generic message.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(parseError(response));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (callback != null) {
                    callback.onError(context.getString(StringResources.no_internet));
                }
            }
        });
    }

    /**
     * Reads the error body as a string and parses it into ApiError. Malformed JSON, a read failure
     * or a null parse result all fall through to something_went_wrong.
     */
    private String parseError(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                ApiModels.ApiError err = new Gson().fromJson(
                        response.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) {
        }
        return context.getString(StringResources.something_went_wrong);
    }
}
