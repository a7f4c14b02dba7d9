/*
 * Drives the live-streaming screen in Robolectric against a local ApiServer. A fresh user is
 * signed in by saving store-issued tokens, and the activity is built with a room name. The test
 * waits for a session and an engine, then long-presses the timer twice. Between the presses it
 * writes a new CPU figure into the engine state and advances the main looper, which shows that the
 * stats text is rebuilt from that state rather than fixed when it is first shown.
 */
package com.calbetro.probasilive.live;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ViewIds;

/** A long press on the live timer shows the engine's stats, kept fresh while shown; another hides them. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatsTest {
    static ApiServer server;

    /**
     * Integer.getInteger reads the api.port system property and falls back to 18089 when it is
     * unset; one server serves the whole class.
     */
    @BeforeClass public static void start() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stop() { server.stop(); }

    @Test
    public void theTimersLongPressTogglesTheStatsOverlay() {
        Store st = server.store();
        // The nanoTime suffix keeps this user's key distinct from other users made against the
        // same server.
        Store.User me = st.createUser("google", "stats" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        Application app = RuntimeEnvironment.getApplication();
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = Robolectric.buildActivity(LiveStreaming.class, new Intent(app, LiveStreaming.class).putExtra("create_name", "Stats")).setup().get();
        // Both must exist before the presses, since the test later writes straight into the
        // engine's state.
        waitFor(() -> host.room.session != null && host.room.engine != null);
        TextView stats = host.findViewById(ViewIds.liveStatsId);
        host.liveTimer.performLongClick();
        assertEquals(View.VISIBLE, stats.getVisibility());
        assertTrue(stats.getText().toString().startsWith("CPU "));
        host.room.engine.getState().cpuUsed = 42;
        // Advancing the paused main looper by one simulated second lets whatever is posted to it
        // run; afterwards the text must begin with CPU 42/, the value just written.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(stats.getText().toString().startsWith("CPU 42/"));
        host.liveTimer.performLongClick();
        // GONE rather than INVISIBLE: the second press takes the overlay out of layout.
        assertEquals(View.GONE, stats.getVisibility());
    }
}
