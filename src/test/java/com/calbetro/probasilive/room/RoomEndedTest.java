/*
 * Opens a voice room screen and a live room screen as a viewer, with an ApiServer and an RTM
 * broker running locally. A host creates each room and a monitor ends it through the app's room
 * API, each one by swapping the saved session. The test then takes the last push the Store
 * recorded and hands its data to the app's messaging service, as delivery to the device would. The
 * voice room must finish with a toast, and the live room must ignore a room_ended push for another
 * id and finish only for its own.
 */
package com.calbetro.probasilive.room;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.PhmMessagingService;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.RoomModels;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;
import stubs.rtm.RtmBroker;
import unnamed.ChatRelay;
import unnamed.ChatSession;
import unnamed.RtmSession;

/** A monitor ends a room: the server's room_ended push closes the room screen of a user still in it. */
@RunWith(RobolectricTestRunner.class)
public class RoomEndedTest {
    /**
     * The API server and the RTM broker serve every test of the class and are closed in stop.
     */
    static ApiServer server;
    static RtmBroker broker;
    Store st;
    Store.User me;

    @BeforeClass
    public static void start() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        // The broker listens on rtm.port, or 18090 when that property is unset.
        broker = RtmBroker.start(Integer.getInteger("rtm.port", 18090));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        broker.close();
        // The app keeps its RTM login for the process; the next test class is another process.
        ChatSession.loggedIn = false;
        RtmSession.instance = null;
    }

    @Before
    public void signIn() {
        st = server.store();
        me = signInAs(st.createUser("google", "me" + System.nanoTime(), null, "Me"));
        // The same token value serves below as the target of each RemoteMessage.
        me.fcmToken = "my-device";
    }

    /**
     * Issues tokens for u and saves them with u's short id, so later app calls run as u, and
     * returns u for chaining.
     */
    Store.User signInAs(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
        return u;
    }

    /** A room of another host, made through the app's room API. */
    String hostedRoom(String type) throws Exception {
        // Switches the session to a new host so someone other than me owns the room, then switches
        // back before returning.
        signInAs(st.createUser("google", "h" + System.nanoTime(), null, "Host"));
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = type;
        req.name = "Party";
        // ChatRelay's service makes the create call, and the room id is read from the response
        // body.
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
        signInAs(me);
        return id;
    }

    /** A monitor ends the room as the monitor panel does; this device gets the push the server sent it. */
    void endAsMonitor(String roomId) throws Exception {
        Store.User monitor = st.createUser("google", "m" + System.nanoTime(), null, "Monitor");
        // The monitor gets the canEndRoom permission before it calls end.
        monitor.monitor.add("canEndRoom");
        signInAs(monitor);
        new ChatRelay(RuntimeEnvironment.getApplication()).service.end(roomId, new HashMap<>()).execute();
        signInAs(me);
        // The pushes table is read after end returns, and its last row is taken as the push this
        // end produced.
        List<Map<String, Object>> pushes = st.table("pushes");
        @SuppressWarnings("unchecked")
        Map<String, String> data = (Map<String, String>) pushes.get(pushes.size() - 1).get("data");
        assertEquals("room_ended", data.get("type"));
        // Hands the push data to a messaging service set up by Robolectric, as if the push had
        // arrived on this device.
        Robolectric.setupService(PhmMessagingService.class).onMessageReceived(new RemoteMessage.Builder("my-device").setData(data).build());
    }

    @Test
    public void anEndedVoiceRoomIsLeft() throws Exception {
        String roomId = hostedRoom("VOICE");
        ActivityController<Voice_room_Activity> screen = Robolectric.buildActivity(Voice_room_Activity.class,
                new Intent().putExtra("ROOM_ID", roomId)).setup();
        Voice_room_Activity room = screen.get();
        // Waits for room data with this id and at least one seat before the end arrives.
        waitFor(() -> room.roomData != null && roomId.equals(room.roomData.roomId) && !room.seats.isEmpty());
        endAsMonitor(roomId);
        waitFor(room::isFinishing);
        // The toast is the visible notice that the room was closed from outside.
        assertEquals("The room has ended", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy(); // as the system does after finish, which lets go of RTM
    }

    @Test
    public void anEndedLiveRoomClosesOnlyForItsOwnId() throws Exception {
        String roomId = hostedRoom("LIVE");
        ActivityController<LiveStreaming> screen = Robolectric.buildActivity(LiveStreaming.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("room_id", roomId)).setup();
        LiveStreaming viewer = screen.get();
        // The viewer's room session must exist before any push is delivered.
        waitFor(() -> viewer.room.session != null);
        // A room_ended push that names a different room id must leave this screen open.
        Robolectric.setupService(PhmMessagingService.class).onMessageReceived(new RemoteMessage.Builder("my-device")
                .setData(Map.of("type", "room_ended", "roomId", "another-room")).build());
        // Runs pending main-thread tasks, so any finish the push had posted would already have
        // happened before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(viewer.isFinishing());
        endAsMonitor(roomId);
        waitFor(viewer::isFinishing);
        // Drives the lifecycle to destroy after the finish, as in the voice test.
        screen.pause().stop().destroy();
    }
}
