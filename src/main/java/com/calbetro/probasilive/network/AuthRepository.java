package com.calbetro.probasilive.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.StringResources;

/** Sign-in with a Firebase id token, the last used provider, and logout. */
public final class AuthRepository {

    /** Gets the reply body on success, a readable message otherwise. */
    public interface Result {
        void onSuccess(Object result);
        void onError(String error);
    }

    private final Context app;
    private final ApiClient api;

    public AuthRepository(Context context) {
        app = context.getApplicationContext();
        api = ApiClient.get(app);
    }

    public boolean isLoggedIn() { return api.tokens().isLoggedIn(); }

    /** auth/firebase-login: stores the session's tokens, then hands over the {@link ApiModels.AuthResponse}. */
    public void loginWithFirebase(String idToken, String name, String avatarUrl, Result cb) {
        ApiModels.FirebaseLoginRequest req = new ApiModels.FirebaseLoginRequest();
        req.idToken = idToken;
        req.name = name;
        req.avatarUrl = avatarUrl;
        req.installId = PushRegistrar.installId(app);
        req.deviceModel = Build.MODEL;
        req.osVersion = Build.VERSION.RELEASE;
        api.auth().firebaseLogin(req).enqueue(new Callback<ApiModels.AuthResponse>() {
            @Override public void onResponse(Call<ApiModels.AuthResponse> call, Response<ApiModels.AuthResponse> resp) {
                ApiModels.AuthResponse body = resp.body();
                if (resp.isSuccessful() && body != null && body.tokens != null && body.tokens.accessToken != null) {
                    api.tokens().save(body.tokens.accessToken, body.tokens.refreshToken,
                            body.account == null ? null : body.account.id);
                    // Signed in now, so this install's push token can be registered for the user.
                    PushRegistrar.sync(app);
                    cb.onSuccess(body);
                } else {
                    cb.onError(errorOf(resp));
                }
            }
            @Override public void onFailure(Call<ApiModels.AuthResponse> call, Throwable t) {
                cb.onError(app.getString(StringResources.no_internet));
            }
        });
    }

    /** The provider this install last signed in with (a String, or null when none). */
    public void fetchLastProvider(Result cb) {
        api.auth().lastProvider(PushRegistrar.installId(app)).enqueue(new Callback<ApiModels.LastProviderResponse>() {
            @Override public void onResponse(Call<ApiModels.LastProviderResponse> call,
                                             Response<ApiModels.LastProviderResponse> resp) {
                if (resp.isSuccessful() && resp.body() != null) cb.onSuccess(resp.body().provider);
                else cb.onError(errorOf(resp));
            }
            @Override public void onFailure(Call<ApiModels.LastProviderResponse> call, Throwable t) {
                cb.onError(app.getString(StringResources.no_internet));
            }
        });
    }

    /** Ends the session on the server, then locally; {@code done} (may be null) runs on the main thread. */
    public void logout(Runnable done) {
        String refresh = api.tokens().refreshToken();
        if (!isLoggedIn()) { finishOnMain(done); return; }
        api.auth().logout(new ApiModels.LogoutRequest(refresh, PushRegistrar.installId(app)))
                .enqueue(new Callback<ApiModels.SimpleResponse>() {
                    // The local session ends whatever the server answers.
                    @Override public void onResponse(Call<ApiModels.SimpleResponse> call,
                                                     Response<ApiModels.SimpleResponse> resp) { finishOnMain(done); }
                    @Override public void onFailure(Call<ApiModels.SimpleResponse> call, Throwable t) { finishOnMain(done); }
                });
    }

    private void finishOnMain(Runnable done) {
        new Handler(Looper.getMainLooper()).post(() -> runLogoutFinish(this, done));
    }

    /** Clears the stored session, the cached profile and the sent push token, then runs {@code done}. */
    public static void runLogoutFinish(AuthRepository repo, Runnable done) {
        repo.api.tokens().clear();
        UserRepository.clearCache();
        PushRegistrar.clear(repo.app);
        if (done != null) done.run();
    }

    private String errorOf(Response<?> resp) {
        try {
            if (resp.errorBody() != null) {
                ApiModels.ApiError err = ApiClient.GSON.fromJson(resp.errorBody().string(), ApiModels.ApiError.class);
                if (err != null) return err.readable();
            }
        } catch (Exception ignored) {}
        return app.getString(StringResources.something_went_wrong);
    }
}
