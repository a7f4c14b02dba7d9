/*
 * Exercises ApiClient against the local API server: asynchronous and synchronous calls, automatic
 * access-token refresh, and how 401, 403 and 503 answers reach a static session listener. Before
 * each test maintenance is switched off, a fresh user is created, their tokens are saved in the
 * client's token store, and a listener that records each callback as a string into events is
 * installed. JUnit creates a new instance per test, so events starts empty each time, while the
 * server and its store persist for the class.
 */
package com.calbetro.probasilive.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;

/** ApiClient against the API replacement: signing, token refresh, and the session listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    static ApiServer server;
    Store st;
    ApiClient api;
    Store.User user;
    /**
     * Records listener callbacks as "expired", "disabled:<status>" or "maintenance:<message>" so
     * tests can compare the exact sequence.
     */
    final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        st = server.store();
        // Reset here as well, so a maintenance flag left on by any earlier test cannot turn every
        // call into a 503.
        st.maintenance = false;
        api = ApiClient.get(RuntimeEnvironment.getApplication());
        user = st.createUser("GOOGLE", "net-" + System.nanoTime(), "net@example.org", "Net User");
        Map<String, Object> t = st.issueTokens(user);
        api.tokens().save((String) t.get("accessToken"), (String) t.get("refreshToken"), user.id);
        ApiClient.setSessionListener(new ApiClient.SessionListener() {
            @Override public void onSessionExpired() { events.add("expired"); }
            @Override public void onAccountDisabled(String status, String message) { events.add("disabled:" + status); }
            @Override public void onMaintenance(String message) { events.add("maintenance:" + message); }
        });
    }

    @Test
    public void signedCallComesBackAsTheAppsModelOnTheMainThread() {
        // Slot 0 gets the body or the failure, slot 1 whether the callback ran on the main looper.
        Object[] got = new Object[2];
        api.auth().getMe().enqueue(new Callback<ApiModels.MeResponse>() {
            @Override public void onResponse(Call<ApiModels.MeResponse> call, Response<ApiModels.MeResponse> resp) {
                got[0] = resp.body();
                got[1] = Looper.myLooper() == Looper.getMainLooper();
            }
            @Override public void onFailure(Call<ApiModels.MeResponse> call, Throwable t) { got[0] = t; }
        });
        // The callback is delivered through the main looper, which Robolectric does not run by
        // itself, so the loop idles it every 20 ms for up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // On failure the message shows whatever arrived, such as the Throwable from onFailure.
        assertTrue(String.valueOf(got[0]), got[0] instanceof ApiModels.MeResponse);
        ApiModels.MeResponse me = (ApiModels.MeResponse) got[0];
        assertEquals("Net User", me.profile.name);
        assertEquals(user.id, me.account.id);
        assertEquals(Boolean.TRUE, got[1]);
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheCallRepeated() throws Exception {
        String oldAccess = api.tokens().accessToken(), oldRefresh = api.tokens().refreshToken();
        // Only the access token is invalidated; the refresh token stays valid so the client can
        // renew it.
        st.expireAccess(user.id);

        // execute runs synchronously, so the refresh and the repeated call have both finished when
        // it returns.
        Response<ApiModels.MeResponse> resp = api.auth().getMe().execute();

        assertEquals(200, resp.code());
        assertEquals(user.id, resp.body().account.id);
        assertNotEquals(oldAccess, api.tokens().accessToken());
        assertNotEquals(oldRefresh, api.tokens().refreshToken());
        assertFalse("the old refresh token was spent", st.refreshTokens.containsKey(oldRefresh));
        // Exactly one refresh token left for the user shows that one refresh happened and the
        // spent token was replaced rather than added to.
        assertEquals("one refresh", 1, st.refreshTokens.values().stream().filter(t -> t.userId.equals(user.id)).count());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aRefusedRefreshEndsTheSession() throws Exception {
        st.expireAccess(user.id);
        // With no refresh tokens left, the refresh is refused and the original 401 is what comes
        // back.
        st.refreshTokens.clear();

        assertEquals(401, api.auth().getMe().execute().code());
        assertEquals(List.of("expired"), events);
        assertNull(api.tokens().accessToken());
    }

    @Test
    public void disabledAccountReachesTheSessionListener() throws Exception {
        // Changing the status on the stored user takes effect on the next request without new
        // tokens.
        user.status = "BANNED";

        assertEquals(403, api.auth().getMe().execute().code());
        assertEquals(List.of("disabled:BANNED"), events);
        assertFalse(api.tokens().isLoggedIn());
    }

    @Test
    public void maintenanceReachesTheSessionListenerAndKeepsTheSession() throws Exception {
        // finally restores the flag even if the assertion fails, before the listener events are
        // checked.
        st.maintenance = true;
        try {
            assertEquals(503, api.auth().heartbeat().execute().code());
        } finally {
            st.maintenance = false;
        }
        // The listener gets the store's maintenance message verbatim, and the tokens stay in
        // place.
        assertEquals(List.of("maintenance:" + st.maintenanceMessage), events);
        assertTrue(api.tokens().isLoggedIn());
        assertNotNull(api.tokens().refreshToken());
    }
}
