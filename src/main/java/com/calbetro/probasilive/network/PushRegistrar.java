package com.calbetro.probasilive.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.calbetro.probasilive.network.model.ApiModels;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges Firebase Cloud Messaging to the backend so the server can send push
 * notifications to this device.
 *
 * Behaviour:
 *  - {@link #sync} fetches the current FCM token and registers it once we have
 *    an authed session.
 *  - On token rotation: {@link #onNewToken} re-registers immediately.
 *  - {@link #clear} forgets the locally cached token.
 */
public final class PushRegistrar {

    public static final String OFFICIAL_TOPIC = "official_all";

    private static final String TAG = "PushRegistrar";
    private static final String PREFS = "phm_push";
    private static final String KEY_SENT_TOKEN = "sent_token";

    private PushRegistrar() {}

    /** Fetch the current token and (re)register it. */
    public static void sync(Context context) {
        // Only the application context is passed on, so the async callbacks never hold an
        // activity.
        final Context app = context.getApplicationContext();
        // When logged out, no token is fetched or sent; a later sync after login registers it.
        if (!ApiClient.get(app).tokens().isLoggedIn()) return;

        FirebaseMessaging.getInstance().subscribeToTopic(OFFICIAL_TOPIC);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onSyncComplete(app, task));
    }

    public static void onSyncComplete(Context app, Task<String> task) {
        // A failed fetch or a null token sends nothing.
        if (task.isSuccessful() && task.getResult() != null) {
            send(app, task.getResult(), false);
        } else {
            task.getException();
        }
    }

    /** Called from {@link PhmMessagingService#onNewToken} when FCM rotates the token. */
    public static void onNewToken(Context app, String token) {
        // force=true sends the rotated token even if it equals the cached one.
        send(app.getApplicationContext(), token, true);
    }

    /** Forget the cached token. */
    public static void clear(Context app) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(OFFICIAL_TOPIC);
        // With the cached token removed, the next sync sends the token even if it hasn't changed.
        app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().remove(KEY_SENT_TOKEN).apply();
    }

    /**
     * Sends the token to the backend and caches it only after the server accepts it.
     */
    private static void send(Context app, String token, boolean force) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Without force, a token that was already accepted is not sent again.
        if (!force && token.equals(prefs.getString(KEY_SENT_TOKEN, null))) return;
        // When logged out, nothing is sent or cached, so a later sync retries.
        if (!ApiClient.get(app).tokens().isLoggedIn()) return;

        ApiModels.FcmTokenRequest body = new ApiModels.FcmTokenRequest(installId(app), token);
        ApiClient.get(app).auth().updateFcmToken(body)
                .enqueue(new Callback<ApiModels.SimpleResponse>() {
                    @Override public void onResponse(Call<ApiModels.SimpleResponse> call,
                                                     Response<ApiModels.SimpleResponse> res) {
                        // The token is cached only when res.isSuccessful() is true; otherwise the
                        // next sync sends it again.
                        if (res.isSuccessful()) prefs.edit().putString(KEY_SENT_TOKEN, token).apply();
                    }
                    @Override public void onFailure(Call<ApiModels.SimpleResponse> call, Throwable t) {
                        // Not cached, so the next sync sends the token again.
                    }
                });
    }

    /** Stable per-install id used to key the server-side device row. */
    public static String installId(Context app) {
        String androidId = Settings.Secure.getString(
                app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // With no ANDROID_ID, every such device reports the same "unknown" id.
        return androidId != null ? androidId : "unknown";
    }
}
