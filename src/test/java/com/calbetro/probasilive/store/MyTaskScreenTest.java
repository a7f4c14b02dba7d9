/*
 * Tests the daily task screen and the profile's task row against the in-process API server. Each
 * test signs in a new user. done() writes a finished, unclaimed progress record straight into the
 * server's store, and open() starts My_Task_Activity and waits until its list has rows. button()
 * and label() then find a row's button by the start of its title. Claims go through network calls
 * that finish later, so tests wait on both the user's diamond wallet on the server and the
 * button's label.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.api.ApiServer.o;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.TokenStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;

/** My_Task_Activity: the sign-in task and finished tasks are claimed from their buttons, GO buttons lead where a task is done; the profile counts what is ready. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskScreenTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        // A nanoTime-suffixed id keeps each test's progress and claims apart from the others',
        // since the store outlives a single test.
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    void done(String key) {
        // The record uses today's UTC date, progress 1000 and claimed false, so the screen shows
        // the task as finished and ready to claim.
        st.insert("taskProgress", o("userId", me.id, "key", key, "day", LocalDate.now(ZoneOffset.UTC).toString(),
                "progress", 1000, "claimed", false));
    }

    static My_Task_Activity open() {
        My_Task_Activity a = Robolectric.setupActivity(My_Task_Activity.class);
        // Rows are added only after the task list arrives from the server, so a non-empty list
        // means the screen has loaded.
        waitFor(() -> a.taskListLayout.getChildCount() > 0);
        return a;
    }

    /** The button of the row whose title starts with the task's title. */
    static View button(My_Task_Activity a, String title) {
        // Matching by prefix lets callers pass only the start of a row's title, such as "Watch a
        // live", whatever text follows it.
        for (int i = 0; i < a.taskListLayout.getChildCount(); i++) {
            View row = a.taskListLayout.getChildAt(i);
            if (((TextView) row.findViewById(R.id.taskTitleId)).getText().toString().startsWith(title)) return row.findViewById(R.id.taskButtonId);
        }
        // Failing with the missing title is clearer than a NullPointerException at the caller.
        throw new AssertionError("no row " + title);
    }

    static String label(My_Task_Activity a, String title) {
        return ((TextView) button(a, title).findViewById(R.id.taskButtonTextId)).getText().toString();
    }

    @Test
    public void theSignInTaskAndAFinishedTaskAreClaimedOnce() {
        done("WATCH_LIVE_5MIN");
        My_Task_Activity a = open();
        // Daily sign-in is a CLICK task: its GO claims it.
        assertEquals("GO", label(a, "Daily sign-in"));
        button(a, "Daily sign-in").performClick();
        // Each claim here adds 5 diamonds: the wallet goes from 0 to 5 after the sign-in, then to
        // 10 after the watched live. Waiting on the label as well ensures the row has been redrawn
        // before its enabled state is read.
        waitFor(() -> me.wallet("DIAMOND") == 5 && "DONE".equals(label(a, "Daily sign-in")));
        assertFalse(button(a, "Daily sign-in").isEnabled());

        assertEquals("CLAIM", label(a, "Watch a live"));
        button(a, "Watch a live").performClick();
        waitFor(() -> me.wallet("DIAMOND") == 10 && "DONE".equals(label(a, "Watch a live")));
        assertFalse(button(a, "Watch a live").isEnabled());
        assertFalse(a.isActive);
    }

    @Test
    public void aGoButtonLeadsWhereTheTaskIsDone() {
        My_Task_Activity a = open();
        button(a, "Wear a frame").performClick();
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back with its extras.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Item_Store_Activity.class.getName(), store.getComponent().getClassName());
        assertEquals("FRAME", store.getStringExtra("category"));
        button(a, "Watch a live").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The wallet is still 0, so neither GO click claimed anything.
        assertEquals(0, me.wallet("DIAMOND"));
    }

    @Test
    public void theFollowTasksHelpReloadsTheListWhenClosed() {
        // These definitions are the server's live data, so adding an entry changes what the next
        // task request returns; the finally block removes it so later tests see the usual list.
        JsonArray defs = st.data("tasks").getAsJsonObject().getAsJsonArray("tasks");
        JsonObject follow = new JsonObject();
        follow.addProperty("key", "FOLLOW_MEMBERS");
        follow.addProperty("title", "Follow three");
        follow.addProperty("target", 3);
        follow.addProperty("reward", "5");
        follow.addProperty("goAction", "FOLLOW");
        follow.addProperty("track", "FOLLOW");
        defs.add(follow);
        try {
            My_Task_Activity a = open();
            // The first row view is kept so a rebuilt list can be told apart: the wait passes only
            // once row 0 is a different view object.
            View before = a.taskListLayout.getChildAt(0);
            button(a, "Follow three").performClick();
            // For this FOLLOW task, the button shows a help dialog; dismissing it should reload
            // the list.
            Dialog help = ShadowDialog.getLatestDialog();
            assertTrue(help.isShowing());
            help.dismiss();
            waitFor(() -> a.taskListLayout.getChildCount() > 0 && a.taskListLayout.getChildAt(0) != before);
        } finally {
            defs.remove(follow);
        }
    }

    @Test
    public void theProfilesTaskRowCountsRewardsReadyToClaim() {
        done("WATCH_LIVE_5MIN");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Profile_Fragment f = new Profile_Fragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TextView row = f.requireView().findViewById(R.id.myTaskId);
        // One finished, unclaimed task makes the row read the my_task string followed by " (1)".
        waitFor(() -> row.getText().toString().equals(f.getString(R.string.my_task) + " (1)"));
    }
}
