/*
 * Exercises the home room lists against a local API server through Robolectric: rooms are created
 * on the server, a user is signed in by storing tokens, and a list fragment is attached to a host
 * activity. Each test waits for the asynchronous load, then either lays out the list and taps its
 * first card to read the launched intent, or checks the empty state and toast. The static server
 * is shared by all tests in the class, so tests create uniquely named users rather than clearing
 * state.
 */
package com.calbetro.probasilive.main;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Top_gifters_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ChatRelay;
import unnamed.HomeRoomsFragment;
import unnamed.RoomCallback;
import unnamed.RoomListFragment;

/**
 * The home room lists: a room in the server's store is listed and opens; none, or no server, leave
 * the list empty.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {
    /**
     * One server for the whole class; it is stopped and restarted in place when a test needs it to
     * be unreachable.
     */
    static ApiServer server;
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // The port comes from the system property api.port, with a fixed default when that
        // property is unset.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Saving this user's tokens makes later app requests run as them; each call overwrites the
     * previous user, so the last call decides who is signed in.
     */
    void as(Store.User u) {
        Map<String, Object> t = server.store().issueTokens(u);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    Store.User user(String name) {
        // The nanoTime suffix keeps the provider id unique across tests sharing one store, while
        // the display name stays the plain name.
        return server.store().createUser("google", name + System.nanoTime(), null, name);
    }

    RoomListFragment list(FragmentActivity activity, String filter) {
        RoomListFragment fragment = new RoomListFragment();
        fragment.setArguments(RoomListFragment.createArgs(filter));
        // commitNow attaches the fragment synchronously, so its view and adapter exist as soon as
        // this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A room of the given type that a new user opens through the app's room repository. */
    String openRoom(String type) {
        // Hana owns the room; callers then switch to another user so the list is seen by someone
        // other than the owner.
        as(user("Hana"));
        RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
        request.type = type;
        request.name = "Hana's Room";
        ChatRelay relay = new ChatRelay(ctx);
        // A one-element array lets the anonymous callback hand back either the session or an error
        // message; an error string makes the cast below fail and ends the test.
        Object[] made = new Object[1];
        relay.enqueue(relay.service.create(request), new RoomCallback() {
            @Override public void onSuccess(Object data) { made[0] = data; }
            @Override public void onError(String message) { made[0] = message; }
        });
        waitFor(() -> made[0] != null);
        return ((RoomModels.RoomSession) made[0]).room.id;
    }

    /** The screen that a tap on the list's first card starts. */
    static Intent tapFirst(FragmentActivity activity, RecyclerView rooms) {
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(0) would be null.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 2000);
        rooms.getChildAt(0).performClick();
        // The click does not start a real screen under Robolectric; the shadow records the intent,
        // which is returned for checking.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLiveRoomIsListedAndATapOpensIt() {
        String roomId = openRoom("LIVE");
        as(user("Vik"));
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        RoomListFragment fragment = list(activity, "LIVE");
        // Waiting for exactly one item also proves the list holds only the room just created.
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        Intent opened = tapFirst(activity, fragment.requireView().findViewById(R.id.roomListId));
        assertEquals(LiveStreaming.class.getName(), opened.getComponent().getClassName());
        // The live screen reads the room id from the room_id extra, while the voice screen below
        // uses ROOM_ID.
        assertEquals(roomId, opened.getStringExtra("room_id"));
    }

    @Test
    public void theRoomsTabListsAVoiceRoomAndDotsUnreadNotifications() {
        String roomId = openRoom("VOICE");
        Store.User me = user("Vik");
        // The notification is stored before signing in so it is already unread when the tab loads.
        server.store().notify(me, "SYSTEM", "Welcome", "Hello");
        as(me);
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        HomeRoomsFragment tab = new HomeRoomsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Both the room count and the unread dot come from asynchronous loads, so one wait covers
        // both.
        waitFor(() -> tab.roomAdapter.getItemCount() == 1 && tab.notificationDot.getVisibility() == View.VISIBLE);
        Intent opened = tapFirst(activity, tab.roomList);
        assertEquals(Voice_room_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(roomId, opened.getStringExtra("ROOM_ID"));
    }

    @Test
    public void noRoomOfThoseFollowedShowsTheEmptyState() {
        as(user("Lone"));
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        RoomListFragment fragment = list(activity, "FOLLOWING");
        waitFor(() -> !fragment.loading);
        // Runs main-looper tasks posted up to 600 ms ahead, letting delayed UI updates after
        // loading finish before the empty view is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.no_rooms_following),
                ((TextView) fragment.emptyView.findViewById(R.id.emptyTitleId)).getText().toString());
    }

    @Test
    public void aFailedCallLeavesTheListEmptyAndSaysWhy() {
        as(user("Offline"));
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        // The port is kept so the server can be restarted where the class's other tests and
        // stopServer expect it.
        int port = server.port();
        server.stop();
        try {
            RoomListFragment fragment = list(activity, "ALL");
            waitFor(() -> !fragment.loading);
            assertEquals(0, fragment.adapter.getItemCount());
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally leaves a running server even when an assertion above fails.
            server = ApiServer.start(port);
        }
    }
}
