package com.calbetro.rtc;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmartRouteTest {
    @After
    public void unpoint() {
        System.clearProperty("rtc.routeUrl");
    }

    private static String resolve(String wsUrl) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SmartRoute.INSTANCE.resolve("join-token", wsUrl, cont));
    }

    @Test
    public void theRouteHostPicksTheRegionAndAFailedLookupKeepsTheGivenUrl() throws Exception {
        int port = Integer.getInteger("api.port", 18089);
        ApiServer server = ApiServer.start(port);
        try {
            System.setProperty("rtc.routeUrl", "http://127.0.0.1:" + port + "/rtc/route");
            assertEquals("wss://eu.videoroute.example", resolve("wss://any.videoroute.example"));
            // A server of the app's own choosing is never sent through the route host.
            assertEquals("wss://rtc.custom.example", resolve("wss://rtc.custom.example"));
        } finally {
            server.stop();
        }
        // The host is gone: the join goes on with the URL it was given.
        assertEquals("wss://any.videoroute.example", resolve("wss://any.videoroute.example"));
    }
}
