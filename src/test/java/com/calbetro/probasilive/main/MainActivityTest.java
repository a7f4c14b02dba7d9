/*
 * Checks the main activity after a sign-in done by saving store-issued tokens. Tab clicks swap the
 * fragment in fragment_container and mark the matching icon. Unread chat messages seeded in the
 * store appear as a badge count. A user with no gender gets a dialog, and the choice made there is
 * written back to the store's user. Two static helpers read the screen state: one flushes pending
 * fragment transactions before looking up the shown fragment, and the other compares drawables by
 * their constant state.
 */
package com.calbetro.probasilive.main;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.HomeFragment;
import unnamed.HomeRoomsFragment;
import unnamed.InboxFragment;

/** The main screen after sign-in: its tabs, the chat badge and the gender prompt of a new user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Gender is set on the store user before tokens are issued; null leaves it unset, which the
     * gender-prompt test uses.
     */
    Store.User signIn(String gender) {
        Store st = server.store();
        Store.User me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        me.gender = gender;
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        return me;
    }

    static Fragment shown(MainActivity activity) {
        // A tab click may commit its fragment change asynchronously, so pending transactions are
        // executed first and the lookup sees the new fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static boolean marked(MainActivity activity, int tab) {
        ImageView icon = activity.tabImages[tab];
        // Drawables loaded separately from the same resource share a ConstantState, so equality
        // means the icon currently shows that tab's selected art.
        return icon.getDrawable().getConstantState()
                .equals(activity.getDrawable(MainActivity.SELECTED_ICONS[tab]).getConstantState());
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItsIcon() {
        signIn("MALE");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(marked(activity, 0));
        // navs and fragments are parallel arrays for tabs 1 to 3; after each click, tab i + 1 must
        // be marked and tab 0 unmarked.
        int[] navs = {R.id.nav_party, R.id.nav_chat, R.id.nav_profile};
        Class<?>[] fragments = {HomeRoomsFragment.class, InboxFragment.class, Profile_Fragment.class};
        for (int i = 0; i < navs.length; i++) {
            activity.findViewById(navs[i]).performClick();
            assertEquals(fragments[i], shown(activity).getClass());
            assertTrue(marked(activity, i + 1));
            assertTrue(!marked(activity, 0));
        }
    }

    @Test
    public void theUnreadChatCountShowsOnTheBadge() {
        Store.User me = signIn("FEMALE");
        Store.User bob = server.store().createUser("google", "b-" + System.nanoTime(), null, "Bob");
        // Two messages from Bob with readAt null, so the badge must read 2.
        for (String text : new String[]{"Hi", "Are you there?"})
            server.store().insert("chatMessages", o("conversationId", "c-" + bob.id, "fromId", bob.id, "toId", me.id,
                    "type", "TEXT", "text", text, "mediaUrl", null, "readAt", null));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.chatBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", activity.chatBadge.getText().toString());
    }

    @Test
    public void aNewUserIsAskedForAGenderThatReachesTheProfile() {
        Store.User me = signIn(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.genderDialog != null && activity.genderDialog.isShowing());
        activity.genderDialog.findViewById(R.id.genderFemaleBtnId).performClick();
        waitFor(() -> !activity.genderDialog.isShowing());
        // The store's own user object must carry FEMALE once the dialog has closed.
        assertEquals("FEMALE", me.gender);
    }
}
