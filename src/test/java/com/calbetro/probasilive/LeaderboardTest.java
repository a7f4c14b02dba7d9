/*
 * Drives the leaderboard screens under Robolectric against a local ApiServer and its Store. Each
 * test writes giftSends rows straight into the store, opens a screen, and waits with Await.waitFor
 * until the reply fills the list before reading the names laid out on screen. The server starts
 * once per class on the api.port property or 18089. Before each test the gift table is cleared and
 * a new user's tokens go to TokenStore, so requests are signed in.
 */
package com.calbetro.probasilive;

import static org.junit.Assert.assertEquals;
import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Top_Agency_Probashi_Activity;
import com.calbetro.probasilive.activity.Top_Supporter_Activity;
import com.calbetro.probasilive.activity.Top_gifters_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.SlotPresenter;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    /**
     * The field is static so one server serves the whole class; its store keeps data between
     * tests, so only giftSends is cleared.
     */
    static ApiServer server;
    Store st;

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
        st.table("giftSends").clear();
        // System.nanoTime keeps each sign-in id unique, since users from earlier tests stay in the
        // store.
        Store.User me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    private Store.User gift(String name, long diamonds) {
        Store.User u = st.createUser("google", name + System.nanoTime(), null, name);
        // Sender and receiver are the same user, so that user counts both as a gifter and as a
        // host.
        gift(u, u, diamonds, Store.now());
        return u;
    }

    private void gift(Store.User from, Store.User to, long diamonds, String at) {
        // hostGain is half the diamonds by integer division: 5000 gives 2500 and 10 gives 5.
        st.insert("giftSends", o("senderId", from.id, "receiverId", to.id, "diamonds", diamonds, "hostGain", diamonds / 2, "createdAt", at));
    }


    static List<String> names(RecyclerView list) {
        // A RecyclerView that was never measured and laid out has no children to read, so the list
        // is laid out at 1080 by 4000 pixels first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        // Only attached children are read, so the check covers just the rows that fit the laid-out
        // height.
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.nameId)).getText().toString());
        return out;
    }

    @Test
    public void topGiftersListInTheServersOrder() {
        gift("Small", 100);
        gift("Big", 5000);
        gift("Middle", 900);
        gift("Least", 10);
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        RecyclerView list = activity.findViewById(R.id.rankRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The expected list runs from most diamonds to least (5000, 900, 100, 10), which differs
        // from the order of seeding.
        assertEquals(List.of("Big", "Middle", "Small", "Least"), names(list));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyTextId).getVisibility());
    }

    @Test
    public void noGiftsShowsTheEmptyText() {
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        View empty = activity.findViewById(R.id.emptyTextId);
        // giftSends was cleared in set-up, so the reply is empty and the screen shows its empty
        // text.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rankRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void agencyScreenListsRewardedHostsThenTheAgenciesRank() {
        gift("Ace", 20000);
        gift("Cid", 900);
        Store.User agency = st.createUser("google", "ag" + System.nanoTime(), null, "Star Agency");
        // agencyId is set on the returned store user after the gift, which ties Bee to the agency.
        gift("Bee", 50000).agencyId = agency.id;
        Top_Agency_Probashi_Activity activity = Robolectric.setupActivity(Top_Agency_Probashi_Activity.class);
        // A one-element array lets the lambdas below read the list after it is swapped for the
        // rank tab's list.
        RecyclerView[] list = {activity.findViewById(R.id.rankRecyclerView)};
        // Rewards: only hosts past the reward line, in the server's order.
        waitFor(() -> list[0].getAdapter().getItemCount() == 2);
        // Cid, at 900, is the one left out, and Bee at 50000 leads Ace at 20000.
        assertEquals(List.of("Bee", "Ace"), names(list[0]));
        activity.rankTab.performClick();
        // Runs the main-thread work queued by the tab click before the list is looked up again.
        ShadowLooper.idleMainLooper();
        list[0] = activity.findViewById(R.id.rankRecyclerView);
        waitFor(() -> list[0].getAdapter().getItemCount() == 1);
        assertEquals(List.of("Star Agency"), names(list[0]));
    }

    @Test
    public void topSupportersListTodaysGiversAndOpenTheirProfile() {
        Store.User host = st.createUser("google", "h" + System.nanoTime(), null, "Host");
        Store.User small = st.createUser("google", "s" + System.nanoTime(), null, "Small"),
                big = st.createUser("google", "b" + System.nanoTime(), null, "Big"),
                old = st.createUser("google", "o" + System.nanoTime(), null, "Old");
        gift(small, host, 300, Store.now());
        gift(big, host, 900, Store.now());
        // The 40-day-old gift falls outside today's list, so Old must not show, although its 5000
        // is the largest gift.
        gift(old, host, 5000, Store.inDays(-40));
        Top_Supporter_Activity activity = Robolectric.buildActivity(Top_Supporter_Activity.class,
                new Intent().putExtra("user_id", host.id)).setup().get();
        // ViewPager2's first child is its internal RecyclerView, which holds the pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.supporterPagerId)).getChildAt(0);
        LinearLayout[] rows = new LinearLayout[1];
        waitFor(() -> {
            RecyclerView.ViewHolder daily = pages.findViewHolderForAdapterPosition(0);
            rows[0] = daily == null ? null : daily.itemView.findViewById(R.id.supporterRowsId);
            // The daily page at position 0 exists only once it is bound, so its rows are looked up
            // again on every poll until both givers appear.
            return rows[0] != null && rows[0].getChildCount() == 2;
        });
        assertEquals("Big", ((TextView) rows[0].getChildAt(0).findViewById(R.id.spNameId)).getText().toString());
        assertEquals("Small", ((TextView) rows[0].getChildAt(1).findViewById(R.id.spNameId)).getText().toString());
        rows[0].getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Public_Profile_Activity.class.getName(), opened.getComponent().getClassName());
        // The row opens the giver's profile: the id is big.id, not host.id.
        assertEquals(big.id, opened.getStringExtra("user_id"));
    }

    @Test
    public void leaderboardDialogSwitchesBoards() {
        gift("Solo", 20000);
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        SlotPresenter dialog = new SlotPresenter();
        dialog.show(activity.getSupportFragmentManager(), "leaderboard");
        // Runs the pending fragment transaction so the dialog's view exists before requireView.
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.requireView().findViewById(R.id.rankRecyclerView);
        // hosts: the one gift's receiver
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // resellers: none sold this month
        dialog.tabRow.getChildAt(SlotPresenter.slots.length - 1).performClick();
        waitFor(() -> dialog.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(dialog.tabRow.getChildAt(SlotPresenter.slots.length - 1).isSelected());
    }
}
