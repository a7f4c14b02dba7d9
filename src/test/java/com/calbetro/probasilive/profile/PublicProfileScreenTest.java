/*
 * Signs in as one user against a local ApiServer and views a second user through the public
 * profile activity, the people list and the profile sheet. The activity test waits for isLoaded,
 * then checks the name and count texts, the visit in the Store, and the friend status after the
 * friend icon is clicked. An unknown id must finish the screen. The sheet test follows from the
 * card, waits for the count to read 1, then opens that user's list and finds me in it.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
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
import unnamed.UserProfileSheet;

/** Another user's profile: the server's name and counts show, the visit is counted, the friend button asks;
 *  following from their card raises their follower count and lists me among their followers. */
@RunWith(RobolectricTestRunner.class)
public class PublicProfileScreenTest {
    /**
     * One server serves the class; each test signs in fresh users against it.
     */
    static ApiServer server;
    Store st;
    Store.User me, other;

    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        // Only me is signed in; other is the user whose profile the tests open.
        other = st.createUser("google", "o-" + System.nanoTime(), null, "Rania");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    /**
     * Reads a TextView's text by id, so the id must belong to a TextView or the cast fails.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void theProfileShowsTheServersUserAndCountsTheVisit() {
        Context ctx = RuntimeEnvironment.getApplication();
        Public_Profile_Activity a = Robolectric.buildActivity(Public_Profile_Activity.class,
                new Intent(ctx, Public_Profile_Activity.class).putExtra("user_id", other.id)).setup().get();
        waitFor(() -> a.isLoaded);
        assertEquals("Rania", text(a, R.id.userNameTVId));
        // Nobody follows the other user yet, so the count reads 0.
        assertEquals("0", text(a, R.id.followersCountNumber));
        // The visit is stored on the visited user, keyed by the visitor's id.
        assertTrue(other.visitors.containsKey(me.id));
        a.findViewById(R.id.userFriendShipStatusIcon).performClick();
        // friendStatus turns SENT once the request has gone through.
        waitFor(() -> "SENT".equals(a.friendStatus));
    }

    @Test
    public void anUnknownUserClosesTheScreen() {
        Context ctx = RuntimeEnvironment.getApplication();
        // 'nobody' matches no Store user, and the test polls because the screen finishes only
        // after the failed load comes back.
        Public_Profile_Activity a = Robolectric.buildActivity(Public_Profile_Activity.class,
                new Intent(ctx, Public_Profile_Activity.class).putExtra("user_id", "nobody")).setup().get();
        waitFor(a::isFinishing);
    }

    @Test
    public void followingFromTheirCardRaisesTheCountAndListsMeAsFollower() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The sheet is built on a plain AppCompatActivity host, with its second argument null.
        UserProfileSheet card = new UserProfileSheet(Robolectric.setupActivity(AppCompatActivity.class), null);
        card.showProfile(other.id);
        // Waits until the actions bar is visible before the follow button is clicked.
        waitFor(() -> card.actionsBar.getVisibility() == View.VISIBLE);
        card.dialog.findViewById(R.id.sheetFollowBtnId).performClick();
        waitFor(() -> "1".contentEquals(card.followersText.getText()));
        // Opened with only user_id, the list shows that user's followers, where my follow has put
        // me.
        PeopleActivity people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(ctx, PeopleActivity.class).putExtra("user_id", other.id)).setup().get();
        waitFor(() -> !people.loading);
        assertEquals(1, people.peopleAdapter.items.size());
        assertEquals(me.id, people.peopleAdapter.items.get(0).id);
    }
}
