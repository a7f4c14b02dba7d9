/*
 * Runs the app's two API clients, the Retrofit RoomApi built by ApiClient and the legacy
 * ApiService, against a stub server that the whole class shares. Before each test, a new host and
 * a new guest are created with nanoTime-unique ids, so rooms and seats from earlier tests do not
 * collide. signIn swaps the tokens held by TokenStore, so later calls through either client act as
 * that user. create and seat return the raw Retrofit response, which lets tests check HTTP codes
 * as well as bodies.
 */
package com.calbetro.probasilive.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.RoomLock;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;

/** The voice room's rules as the app's own API clients meet them: seat plans, taken and locked seats, the room lock. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomRulesTest {
    static ApiServer server;
    Store st;
    Store.User host, guest;
    ApiService legacy;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void users() {
        st = server.store();
        // The nanoTime suffix keeps each external account id unique, because the store outlives
        // single tests.
        host = st.createUser("google", "h-" + System.nanoTime(), null, "Host");
        guest = st.createUser("google", "g-" + System.nanoTime(), null, "Guest");
        signIn(host);
        // Fetched once per test; the tests change the acting user through signIn and do not
        // rebuild this client.
        legacy = com.calbetro.probasilive.network.room.ApiClient.getInstance(RuntimeEnvironment.getApplication()).getApiService();
    }

    void signIn(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        // Stores the access and refresh tokens together with the user's shortId.
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    retrofit2.Response<RoomModels.RoomSession> create(int seats) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "VOICE";
        req.name = "Party";
        req.seatCount = seats;
        // execute() runs the call synchronously on the test thread, so the response is ready when
        // this returns.
        return ApiClient.get(ctx).create(RoomApi.class).create(req).execute();
    }

    retrofit2.Response<VoiceRoomResponse> seat(String roomId, int index, boolean lock) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("room_id", roomId);
        body.put("seat_index", index);
        // With lock set, the same room_id and seat_index body gains is_locked=true and goes to
        // toggleLockSeat; otherwise it asks to take the seat as the signed-in user.
        if (lock) return legacy.toggleLockSeat(with(body, "is_locked", true)).execute();
        return legacy.takeSeat(body).execute();
    }

    /**
     * Returns the map it was given, so a put can be written inline as a call argument.
     */
    static Map<String, Object> with(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    @Test
    public void aSeatPlanAboveTheUsersLevelIsRefused() throws Exception {
        // A new user is refused a 20-seat plan with 403, while a 12-seat plan succeeds and comes
        // back with one seat entry per planned seat.
        assertEquals(403, create(20).code());
        retrofit2.Response<RoomModels.RoomSession> ok = create(12);
        assertTrue(ok.isSuccessful());
        assertEquals(12, ok.body().seats.size());
    }

    @Test
    public void aSecondClientSeesTheSeatTakenAndCannotTakeIt() throws Exception {
        String roomId = create(8).body().room.id;
        assertTrue(seat(roomId, 2, false).body().success);
        signIn(guest);
        VoiceRoomResponse seen = legacy.getVoiceRoomDetails(roomId, guest.id).execute().body();
        // The guest's view of the room shows seat 2 held by the host, and the guest's own attempt
        // to take it is refused with 409.
        assertEquals(host.id, seen.data.seats.get(2).userId);
        assertEquals(409, seat(roomId, 2, false).code());
    }

    @Test
    public void aLockedSeatIsClosedToGuestsUntilUnlocked() throws Exception {
        String roomId = create(8).body().room.id;
        VoiceRoomResponse locked = seat(roomId, 3, true).body();
        // isLocked is an int flag: 1 once locked and, further down, 0 once unlocked.
        assertEquals(1, locked.data.seats.get(3).isLocked);
        signIn(guest);
        assertEquals(403, seat(roomId, 3, false).code());
        signIn(host);
        // Built by hand because seat() can only send is_locked=true.
        Map<String, Object> unlock = new HashMap<>();
        unlock.put("room_id", roomId);
        unlock.put("seat_index", 3);
        unlock.put("is_locked", false);
        assertEquals(0, legacy.toggleLockSeat(unlock).execute().body().data.seats.get(3).isLocked);
        signIn(guest);
        assertTrue(seat(roomId, 3, false).body().success);
    }

    @Test
    public void theRoomLockIsOwnedOnceBought() throws Exception {
        RoomLock offer = legacy.getRoomLockList("1").execute().body().getData().get(0);
        assertEquals("Room lock", offer.getTitle());
        assertEquals(Boolean.FALSE, legacy.getMyRoomLock().execute().body().getHasLock());
        // Before the purchase the user has no lock, and the 1000 diamonds credited here fund the
        // buy.
        st.credit(host, "DIAMOND", 1000, "recharge");
        Map<String, Object> buy = new HashMap<>();
        buy.put("lock_id", offer.getLockId());
        assertTrue(legacy.purchaseRoomLock(buy).execute().isSuccessful());
        assertEquals(Boolean.TRUE, legacy.getMyRoomLock().execute().body().getHasLock());
    }
}
