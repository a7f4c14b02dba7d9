/*
 * Exercises screens that hang off the main screen, all hosted by a top-gifters activity set up
 * after a fresh sign-in: the search sheet, the inbox fragment and its official channels,
 * push-token and location reporting, and the bottom bar's layout. Tests seed the ApiServer's store
 * and drive views directly. Wherever a RecyclerView must produce rows, it is first measured and
 * laid out at 1080 by 2000. Screens that get opened are checked through the intent Robolectric
 * recorded as started.
 */
package com.calbetro.probasilive.main;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Top_gifters_Activity;
import com.calbetro.probasilive.widget.BottomNavBar;
import com.calbetro.probasilive.network.PushRegistrar;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static stubs.api.ApiServer.o;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.BackgroundTask2;
import unnamed.InboxFragment;
import unnamed.SearchSheet;
import unnamed.SearchTextWatcher;
import unnamed.SystemMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static ApiServer server;
    FragmentActivity activity;
    Store.User me;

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
        Store st = server.store();
        me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        // Built only after the tokens are saved, so anything the activity loads during setup is
        // requested as this user.
        activity = Robolectric.setupActivity(Top_gifters_Activity.class);
    }

    /**
     * Shows a new sheet, types q, moves the main looper's clock forward by DELAY_MS so the delayed
     * search can run, then waits until the results list is visible.
     */
    private SearchSheet search(String q) {
        SearchSheet sheet = new SearchSheet(activity);
        sheet.sheet.show();
        sheet.searchInput.setText(q);
        // The search runs once typing has paused.
        ShadowLooper.idleMainLooper(SearchTextWatcher.DELAY_MS, TimeUnit.MILLISECONDS);
        waitFor(() -> sheet.searchResults.getVisibility() == View.VISIBLE);
        return sheet;
    }

    @Test
    public void searchFindsAUserByNameAndKeepsThemInTheHistory() {
        Store.User found = server.store().createUser("google", "f-" + System.nanoTime(), null, "Rahima Sultana");
        found.lastActiveAt = Store.now();
        SearchSheet sheet = search("rahima");
        // Lower-case rahima matches exactly one user; the id check below confirms it is the one
        // named Rahima Sultana.
        assertEquals(1, sheet.searchAdapter.getItemCount());
        // A RecyclerView creates child rows only in a layout pass, so it is measured and laid out
        // before its first child is clicked.
        sheet.searchResults.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.searchResults.layout(0, 0, 1080, 2000);
        sheet.searchResults.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Public_Profile_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(found.id, opened.getStringExtra("user_id"));
        // Opened again, the sheet lists the user under its history.
        SearchSheet again = new SearchSheet(activity);
        assertEquals(1, again.recentAdapter.getItemCount());
        assertEquals(View.VISIBLE, again.recentHeader.getVisibility());
    }

    @Test
    public void aNameNobodyHasShowsTheEmptyText() {
        SearchSheet sheet = search("nobody-by-this-name");
        assertEquals(0, sheet.searchAdapter.getItemCount());
        assertEquals(View.VISIBLE, sheet.emptyText.getVisibility());
    }

    @Test
    public void theInboxShowsAConversationWithItsUnreadCount() {
        Store.User bob = server.store().createUser("google", "b-" + System.nanoTime(), null, "Bob");
        // One message from Bob with readAt null, so his row must show 1 unread.
        server.store().insert("chatMessages", o("conversationId", "c-" + bob.id, "fromId", bob.id, "toId", me.id,
                "type", "TEXT", "text", "Hello there", "mediaUrl", null, "readAt", null));
        InboxFragment inbox = new InboxFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the wait
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        waitFor(() -> inbox.list.getAdapter().getItemCount() == 1);
        inbox.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        inbox.list.layout(0, 0, 1080, 2000);
        View row = inbox.list.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(com.calbetro.probasilive.R.id.inboxName)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(com.calbetro.probasilive.R.id.inboxUnread)).getText().toString());
        row.performClick();
        assertEquals(bob.id, shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void theOfficialInboxShowsTheSummaryAndClearsAChannelOnConfirm() {
        // The inserted map is kept so that its clearedBy set can be checked at the end.
        Map<String, Object> msg = server.store().insert("official", o("channel", "SYSTEM", "userId", me.id, "title", "Welcome aboard", "body", "Hi"));
        InboxFragment inbox = new InboxFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        androidx.recyclerview.widget.RecyclerView rows = inbox.getView().findViewById(com.calbetro.probasilive.R.id.inboxOfficialList);
        // The official list counts as ready once three channels are loaded; the SYSTEM channel is
        // then its first row.
        waitFor(() -> ((SystemMessageAdapter) inbox.adapter).channelsById.size() == 3);
        // AT_MOST lets the list take only the height its rows need, up to 2000.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        View system = rows.getChildAt(0);
        assertEquals("Welcome aboard", ((TextView) system.findViewById(com.calbetro.probasilive.R.id.officialPreviewId)).getText().toString());
        assertEquals("1", ((TextView) system.findViewById(com.calbetro.probasilive.R.id.officialUnreadId)).getText().toString());
        system.performClick();

        OfficialInboxActivity box = Robolectric.buildActivity(OfficialInboxActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> box.inboxAdapter.getItemCount() == 1);
        // Clearing asks for confirmation; pressing the dialog's positive button confirms it, after
        // which the list must empty and the empty view must show.
        box.clearButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> box.inboxAdapter.getItemCount() == 0 && box.emptyView.getVisibility() == View.VISIBLE);
        // The message map kept from the insert must now list this user in clearedBy.
        assertTrue(((java.util.Set<?>) msg.get("clearedBy")).contains(me.id));
    }

    @Test
    public void thePushTokenReachesTheServerOnceSignedIn() {
        // Syncing right after sign-in must put the token string stub-fcm-token on the store's
        // user.
        PushRegistrar.sync(RuntimeEnvironment.getApplication());
        waitFor(() -> "stub-fcm-token".equals(me.fcmToken));
    }

    @Test
    public void theNewestLocationFixReachesTheServer() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The fine-location permission and a last-known GPS fix stamped with the current time are
        // both in place before the task runs.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.9);
        fix.setLongitude(91.87);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // run() executes the task on the test thread; the upload it leads to is awaited through
        // the store user's locationInfo.
        new BackgroundTask2(ctx, (byte) 2).run();
        waitFor(() -> me.locationInfo != null);
        assertEquals("24.9", me.locationInfo.get("latitude"));
        assertEquals("91.87", me.locationInfo.get("longitude"));
    }

    @Test
    public void theGoLiveButtonIsLiftedIntoTheBarsNotch() {
        // activity_main is inflated on its own, measured exactly at 1080 by 2000 and laid out, so
        // positions can be read without starting the main activity.
        View main = activity.getLayoutInflater().inflate(com.calbetro.probasilive.R.layout.activity_main, null);
        main.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        main.layout(0, 0, 1080, 2000);
        BottomNavBar bar = main.findViewById(com.calbetro.probasilive.R.id.bottomAreaId);
        View goLive = main.findViewById(com.calbetro.probasilive.R.id.nav_camera);
        // A negative translationY means the button is shifted up from where layout placed it.
        assertTrue(goLive.getTranslationY() < 0);
        // The button's centre in its parent after the shift, (top + bottom) / 2 + translationY,
        // must equal the bar background's notchRadius within half a pixel; for example, top 40,
        // bottom 200 and translation -40 give 120 - 40 = 80.
        assertEquals(bar.getBarBackground().notchRadius, (goLive.getTop() + goLive.getBottom()) / 2f + goLive.getTranslationY(), 0.5f);
    }
}
