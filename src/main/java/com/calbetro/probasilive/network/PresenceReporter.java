package com.calbetro.probasilive.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the server's view of this user "online" while the app is visibly in
 * use. A heartbeat fires every minute ONLY while at least one Activity is
 * started; the moment the last Activity stops the timer halts.
 */
public final class PresenceReporter {

    private static final long EVERY_MS = 60_000L;

    /**
     * Only the application context is kept, so a stopped activity is never held here.
     */
    private static Context app;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Number of started (visible) activities; >0 means the user is in-app. */
    private static int visible = 0;
    private static boolean running = false;

    private PresenceReporter() {}

    /**
     * An activity came to the foreground. Sends an immediate heartbeat if the
     * timer isn't running yet, then keeps beating.
     *
     * @param context any context — only its application is retained.
     */
    public static void onActivityStarted(Context context) {
        app = context.getApplicationContext();
        // The running flag keeps a second start from creating a second TICK chain; the counter
        // just tracks how many activities are started.
        visible++;
        if (!running) {
            running = true;
            MAIN.post(TICK);
        }
    }

    /**
     * An activity left the foreground. When the LAST one stops, the heartbeat
     * is halted.
     */
    public static void onActivityStopped() {
        // Clamped at zero, so an unmatched stop can't push the count negative and block later
        // stops.
        visible = Math.max(0, visible - 1);
        if (visible == 0) stop();
    }

    private static final Runnable TICK = new Runnable() {
        @Override public void run() {
            // Checked again on every tick because the visible count can change between posting and
            // running.
            if (visible == 0 || app == null) {
                // Nothing visible any more — stop without rescheduling.
                running = false;
                return;
            }
            beat();
            // Reschedules after each beat, so beats are EVERY_MS (60 s) apart while anything is
            // visible.
            MAIN.postDelayed(this, EVERY_MS);
        }
    };

    private static void beat() {
        Context c = app;
        if (c == null) return;
        if (!TokenStore.get(c).isLoggedIn()) return;
        // The result is ignored; a failed beat is not retried, and the next tick simply sends
        // again.
        ApiClient.get(c).auth().heartbeat().enqueue(new Callback<ApiModels.SimpleResponse>() {
            @Override public void onResponse(Call<ApiModels.SimpleResponse> call,
                                             Response<ApiModels.SimpleResponse> res) {}
            @Override public void onFailure(Call<ApiModels.SimpleResponse> call, Throwable t) {}
        });
    }

    private static void stop() {
        running = false;
        MAIN.removeCallbacks(TICK);
    }
}
