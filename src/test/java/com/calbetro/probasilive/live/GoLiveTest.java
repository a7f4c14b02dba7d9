/*
 * Drives the go-live screen under Robolectric against a local API stub that is started once for
 * the class. Before each test a new host signs up and its tokens are saved in TokenStore. One test
 * grants the camera, picks video and follows the Go button to the live-room activity. It then
 * creates and lists a room through the chat relay's service to check the server side. The other
 * test leaves the camera ungranted and expects a permission request and a toast, with no start of
 * the live room.
 */
package com.calbetro.probasilive.live;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ChatRelay;
import unnamed.IdRes;
import unnamed.RoomCallback;

/** The go-live screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoLiveTest {
    /**
     * Static so every test in the class shares one server, started before the first test and
     * stopped after the last.
     */
    static ApiServer server;
    Store st;
    Context ctx;

    @BeforeClass
    public static void startServer() {
        // The port comes from the api.port system property, 18089 when it is unset.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signUp() {
        unnamed.FloatingRoom.activity = null; // no room screen is left open from an earlier test
        st = server.store();
        ctx = RuntimeEnvironment.getApplication();
        // The nanoTime suffix keeps each external id unique, so each test signs up a new host
        // rather than finding an earlier one.
        Store.User host = st.createUser("google", "host-" + System.nanoTime(), "host@example.org", "Hana");
        Map<String, Object> t = st.issueTokens(host);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), host.shortId);
    }

    /**
     * Runs one relay call asynchronously and waits until its callback answers. It returns the
     * success data, or the error message as a String, so a caller's cast throws ClassCastException
     * when the call failed.
     */
    Object call(java.util.function.Function<ChatRelay, retrofit2.Call<?>> what) {
        ChatRelay relay = new ChatRelay(ctx);
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        Object[] got = new Object[1];
        relay.enqueue(what.apply(relay), new RoomCallback() {
            @Override public void onSuccess(Object data) { got[0] = data; }
            @Override public void onError(String message) { got[0] = message; }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void goLiveAsVideoOpensTheLiveRoomNamedForTheHost() {
        // The camera is granted first, so the Go button hands over to the live room instead of
        // asking for permission, which the second test checks.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.CAMERA);
        Go_Live_Activity screen = Robolectric.buildActivity(Go_Live_Activity.class).setup().get();
        View go = screen.findViewById(IdRes.GoLiveId);
        // The Go button is hidden until a live type is chosen.
        assertEquals(View.GONE, go.getVisibility());

        screen.findViewById(IdRes.videoLiveId).performClick();
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.calbetro.probasilive.activity.LiveStreaming", next.getComponent().getClassName());
        // With no cached profile the name is "Probasi Room"; otherwise it is the profile name plus
        // "'s Room", so a profile named Ana gives "Ana's Room".
        assertEquals(UserRepository.cached() == null ? "Probasi Room" : UserRepository.cached().profile.name + "'s Room",
                next.getStringExtra("create_name"));
        // The go-live screen closes itself once it has started the live room.
        assertTrue(screen.isFinishing());

        // The live room creates the room from that name; the host's room is then listed as live.
        RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
        request.type = "LIVE";
        request.name = next.getStringExtra("create_name");
        // The cast assumes the create succeeded; an error would come back as a String and fail
        // here.
        RoomModels.RoomSession session = (RoomModels.RoomSession) call(r -> r.service.create(request));
        assertTrue(session.me.isOwner);
        assertEquals("AGORA", session.agora.provider);
        // Page 1 with 20 rooms per page; the new room must be among them.
        RoomModels.RoomListResponse list = (RoomModels.RoomListResponse) call(r -> r.service.list("LIVE", 1, 20));
        assertTrue(list.rooms.stream().anyMatch(x -> session.room.id.equals(x.id)));
    }

    @Test
    public void withoutCameraPermissionTheGoButtonAsksForItAndStays() {
        Go_Live_Activity screen = Robolectric.buildActivity(Go_Live_Activity.class).setup().get();
        screen.findViewById(IdRes.videoLiveId).performClick();
        screen.findViewById(IdRes.GoLiveId).performClick();

        // Drains every started intent; one with no component passes, and only a start of
        // LiveStreaming fails.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; )
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().endsWith("LiveStreaming"));
        assertEquals(ctx.getString(com.calbetro.probasilive.R.string.camera_permission_needed), ShadowToast.getTextOfLatestToast());
        // The first permission in the last request must be the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The screen stays open while the permission is asked for.
        assertTrue(!screen.isFinishing());
    }
}
