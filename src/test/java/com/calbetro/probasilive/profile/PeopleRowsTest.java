/*
 * Runs the own profile's people lists against a local ApiServer whose Store the tests edit
 * directly. Each test seeds follow or friend rows as strings and opens a list by clicking a count
 * box on the profile fragment. It then clicks a row's buttons and waits until both the Store and
 * the adapter show the change. One server serves the class, and every test signs in fresh users
 * with unique subjects, so rows from earlier tests don't match.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;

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

/** The own profile's people lists: each row's button follows back, unfollows, unfriends, accepts or declines. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRowsTest {
    /**
     * One server serves the whole class; it starts before the first test and stops after the last.
     */
    static ApiServer server;
    Store st;
    Store.User me, bo;

    /**
     * The port comes from the api.port system property, and is 18089 when that property is unset.
     */
    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        // System.nanoTime in each subject keeps the users of every test distinct in the shared
        // store.
        me = st.createUser("google", "pr-" + System.nanoTime(), null, "Mira");
        bo = st.createUser("google", "bo-" + System.nanoTime(), null, "Bo");
        Map<String, Object> t = st.issueTokens(me);
        // Saving the issued tokens with my short id makes the app's calls run as me. Clearing the
        // repository cache keeps a profile cached by an earlier test from answering.
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        UserRepository.clearCache();
    }

    /** The list that the profile's count box opens, once its first page is in. */
    PeopleActivity open(int box) {
        // The fragment needs a FragmentActivity host; commitNow attaches it at once, so
        // requireView works right after.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Profile_Fragment f = new Profile_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Waits for the profile load to set cachedUserRole before the box is clicked.
        waitFor(() -> f.cachedUserRole != null);
        f.requireView().findViewById(box).performClick();
        // The click only records the started intent, so the PeopleActivity is built from that
        // intent to get the extras the fragment put in.
        Intent started = shadowOf(host).getNextStartedActivity();
        PeopleActivity a = Robolectric.buildActivity(PeopleActivity.class, started).setup().get();
        // loading turns false once the first page is in.
        waitFor(() -> !a.loading);
        return a;
    }

    static View row(PeopleActivity a, int index) {
        // Measuring and laying out the list at a fixed 1080 by 2000 size makes it create its row
        // views before getChildAt reads them.
        a.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.listView.layout(0, 0, 1080, 2000);
        return a.listView.getChildAt(index);
    }

    /**
     * Presses the positive button of the latest dialog, the confirmation that unfriend and
     * unfollow show.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aFollowerIsFollowedBackFromTheRow() {
        // Follow rows are stored as follower id, then '>', then followee id; this row makes Bo
        // follow me.
        st.follows.add(bo.id + ">" + me.id);
        PeopleActivity a = open(R.id.profileFollowersBoxId);
        TextView follow = row(a, 0).findViewById(R.id.rowActionId);
        assertEquals(a.getString(R.string.follow), follow.getText().toString());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.rowDeclineId).getVisibility());
        follow.performClick();
        // The button turns disabled on the click, and it stays disabled after the follow reaches
        // the store and the row's isFollowing turns true.
        assertFalse(follow.isEnabled());
        waitFor(() -> st.follows.contains(me.id + ">" + bo.id));
        waitFor(() -> a.peopleAdapter.items.get(0).isFollowing);
        assertFalse(follow.isEnabled());
    }

    @Test
    public void aFriendRequestIsAcceptedAndAnotherDeclined() {
        Store.User cy = st.createUser("google", "cy-" + System.nanoTime(), null, "Cy");
        // Friend requests use the same sender>receiver form, so both Bo and Cy have asked me.
        st.friendRequests.add(bo.id + ">" + me.id);
        st.friendRequests.add(cy.id + ">" + me.id);
        PeopleActivity a = open(R.id.profileFriendsBoxId);
        a.findViewById(R.id.peopleRequestsLinkId).performClick();
        // The requests link starts a second PeopleActivity, and that activity is built from the
        // recorded intent.
        PeopleActivity requests = Robolectric.buildActivity(PeopleActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> requests.peopleAdapter.items.size() == 2);
        // The two requests have no fixed order, so the first row's id decides which user counts as
        // accepted and which as declined.
        String first = requests.peopleAdapter.items.get(0).id;
        row(requests, 0).findViewById(R.id.rowActionId).performClick();
        // Accepting removes that row, which leaves the other request at index 0 for its decline
        // button.
        waitFor(() -> requests.peopleAdapter.items.size() == 1);
        Store.User accepted = first.equals(bo.id) ? bo : cy, declined = accepted == bo ? cy : bo;
        assertEquals("FRIENDS", st.friendState(me, accepted));
        row(requests, 0).findViewById(R.id.rowDeclineId).performClick();
        waitFor(() -> requests.peopleAdapter.items.isEmpty());
        assertEquals("NONE", st.friendState(me, declined));
        // With no rows left the empty text shows.
        assertEquals(View.VISIBLE, requests.emptyText.getVisibility());
    }

    @Test
    public void unfriendingAlsoUnfollowsAndUnfollowingLeavesTheList() {
        // A friendship is keyed as 'F:' plus both ids in ascending string order joined by ':', so
        // both sides build one key; for example, ids a1 and b2 give F:a1:b2.
        st.friendRequests.add("F:" + (me.id.compareTo(bo.id) < 0 ? me.id + ":" + bo.id : bo.id + ":" + me.id));
        st.follows.add(me.id + ">" + bo.id);
        PeopleActivity friends = open(R.id.profileFriendsBoxId);
        TextView unfriend = row(friends, 0).findViewById(R.id.rowActionId);
        assertEquals(friends.getString(R.string.people_unfriend), unfriend.getText().toString());
        // Unfriend asks for confirmation before it does anything.
        unfriend.performClick();
        confirm();
        waitFor(() -> friends.peopleAdapter.items.isEmpty());
        assertEquals("NONE", st.friendState(me, bo));
        // Unfriending has also removed my follow of Bo.
        assertFalse(st.follows.contains(me.id + ">" + bo.id));

        // The follow is put back so the following list has one row to unfollow.
        st.follows.add(me.id + ">" + bo.id);
        PeopleActivity following = open(R.id.profileFollowingBoxId);
        row(following, 0).findViewById(R.id.rowActionId).performClick();
        confirm();
        waitFor(() -> following.peopleAdapter.items.isEmpty());
        assertFalse(st.follows.contains(me.id + ">" + bo.id));
    }
}
