/*
 * Checks that the monitor block-list screen loads a room block from the local API server and shows
 * the host who set it. Before each test a monitor user with the canKickBlock right is created and
 * their tokens are stored, so the screen's requests run as that monitor; the test then inserts a
 * block row directly into the store and waits for the screen to list it.
 */
package com.calbetro.probasilive.monitor;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static stubs.api.ApiServer.o;

import android.content.Context;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;

/** The monitor's block list shows a user blocked from a room, with the host it was blocked by. */
@RunWith(RobolectricTestRunner.class)
public class MonitorBlocksScreenTest {
    static ApiServer server;
    Store st;
    Store.User monitor;

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        monitor = st.createUser("google", "m-" + System.nanoTime(), null, "Monitor");
        // Grants the right under which the server lets this user read block lists.
        monitor.monitor.add("canKickBlock");
        Map<String, Object> t = st.issueTokens(monitor);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), monitor.shortId);
    }

    @Test
    public void aBlockedUserIsListedWithItsHost() {
        Store.User host = st.createUser("google", "h-" + System.nanoTime(), null, "Host");
        Store.User bad = st.createUser("google", "x-" + System.nanoTime(), null, "Spammer");
        // Writing the row straight into the store skips any blocking flow; ownerId is what the
        // screen resolves into the host shown.
        st.insert("roomBlocks", o("userId", bad.id, "ownerId", host.id));
        MonitorBlockListActivity a = Robolectric.setupActivity(MonitorBlockListActivity.class);
        // blockedUsers holds untyped elements, so each is cast to MonitorBlock and matched on the
        // blocked user's id, ignoring blocks left by other tests.
        waitFor(() -> a.blockedUsers.stream().anyMatch(b -> bad.id.equals(((ApiModels.MonitorBlock) b).id)));
        ApiModels.MonitorBlock row = (ApiModels.MonitorBlock) a.blockedUsers.stream().filter(b -> bad.id.equals(((ApiModels.MonitorBlock) b).id)).findFirst().get();
        assertEquals("Host", row.host.name);
    }
}
