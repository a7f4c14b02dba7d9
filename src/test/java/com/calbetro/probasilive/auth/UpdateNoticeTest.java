/*
 * Checks that when the local ApiServer reports a minimum app version of 10, the app opens its
 * block screen in update mode with no way to dismiss it. The server is started once for the class,
 * and its minimum version is set before any test runs. The test then idles the main looper and
 * polls for started activities until the block screen's intent appears.
 */
package com.calbetro.probasilive.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calbetro.probasilive.activity.App_Block_Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.api.ApiServer;

/** The app's start asks app/config; a server that no longer supports this version makes the update required. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The port comes from the api.port system property and falls back to 18089 when the
        // property is absent.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        server.store().minVersion = 10;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void requiredUpdateOpensTheBlockScreenInUpdateMode() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the app's startup ten real seconds to post the block screen before the loop fails
        // with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        Intent block = null;
        while (block == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling the main looper lets queued startup work and network callbacks run, so they
            // can start an activity.
            ShadowLooper.idleMainLooper();
            // Each call takes the next intent off Robolectric's list of started activities, so
            // intents for other activities are read and dropped.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && App_Block_Activity.class.getName().equals(i.getComponent().getClassName())) block = i;
            else try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertEquals("update", block.getStringExtra("mode"));
        // The default passed here is true, so the assertion fails both when the extra is true and
        // when it is missing.
        assertFalse("a required update can't be put off", block.getBooleanExtra("dismissible", true));
    }
}
