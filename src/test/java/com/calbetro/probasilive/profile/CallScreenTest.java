/*
 * Drives the call screen against the local API server: opening CallActivity with a peer id places
 * a call, and the test reads the calls table in the store to follow its status. Before each test a
 * caller and a callee are created and the caller's tokens are saved. The call only reaches the
 * server when the caller holds diamonds, so the ringing test credits the caller first and the
 * other test leaves the wallet empty.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.network.TokenStore;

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

/** A call placed from the call screen rings on the server; hanging up before an answer cancels it; too few diamonds end the screen. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    static ApiServer server;
    Store st;
    Store.User me, peer;

    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "caller-" + System.nanoTime(), null, "Caller");
        peer = st.createUser("google", "callee-" + System.nanoTime(), null, "Callee");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    CallActivity call() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The callee is passed in the peerPublicId extra; setup runs the activity through its
        // start-up, which is where the call is placed.
        return Robolectric.buildActivity(CallActivity.class, new Intent(ctx, CallActivity.class).putExtra("peerPublicId", peer.id)).setup().get();
    }

    @Test
    public void aPlacedCallRingsAndHangingUpCancelsIt() {
        // 1000 diamonds are credited so the balance check passes and the server records a call.
        st.credit(me, "DIAMOND", 1000, "test");
        CallActivity a = call();
        // callId is set once the server has answered, so it must be waited for before the row is
        // looked up.
        waitFor(() -> a.callId != null);
        assertEquals("RINGING", st.row("calls", a.callId).get("status"));
        a.findViewById(R.id.callEndId).performClick();
        // Hanging up before any answer moves the same row from RINGING to CANCELLED.
        waitFor(() -> "CANCELLED".equals(st.row("calls", a.callId).get("status")));
    }

    @Test
    public void tooFewDiamondsEndTheCallScreen() {
        CallActivity a = call();
        // finished is read directly because the screen closes itself once it finds too few
        // diamonds.
        waitFor(() -> a.finished);
        // No row with this caller means the call was never placed.
        assertEquals(0, st.table("calls").stream().filter(c -> me.id.equals(c.get("callerId"))).count());
    }
}
