/*
 * Checks My_Reward_Activity against the in-process API server. The screen opens on the regular
 * tab, whose MyRewardFragment swaps a page into its own child container for each sub-tab. The
 * activity tab puts MyTaskFragment in the same container, and it lists the server's task
 * definitions. The question mark starts the rules activity.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.activity.My_Reward_Activity;
import com.calbetro.probasilive.activity.My_Reward_Rule_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.IdRes;
import unnamed.MyRewardFragment;
import unnamed.MyTaskFragment;
import unnamed.ViewIds;

/** The reward screen: the regular tab first with a page per sub-tab, the activity tab lists the server's tasks, the question mark opens the rules. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theActivityTabListsTodaysTasks() {
        Store st = server.store();
        // A nanoTime-suffixed id gives this test a user with no task progress yet.
        Store.User me = st.createUser("google", "reward-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);

        My_Reward_Activity reward = Robolectric.buildActivity(My_Reward_Activity.class).setup().get();
        // Right after setup the container holds MyRewardFragment, the regular tab.
        assertTrue(reward.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer) instanceof MyRewardFragment);

        reward.activityTab.performClick();
        // The fragment switch and the task request both finish later, so the wait covers the new
        // fragment and its first rows.
        waitFor(() -> reward.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer) instanceof MyTaskFragment
                && ((LinearLayout) reward.findViewById(ViewIds.myTaskListId)).getChildCount() > 0);
        LinearLayout list = reward.findViewById(ViewIds.myTaskListId);
        // The list has one row per task definition, counted from the same store data the server
        // answers from.
        assertEquals(st.data("tasks").getAsJsonObject().getAsJsonArray("tasks").size(), list.getChildCount());
        // A new user has no progress, so the sign-in row reads 0 against its target of 1.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Daily sign-in  0/1"));

        reward.findViewById(IdRes.questionImageId).performClick();
        assertEquals(My_Reward_Rule_Activity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRegularTabShowsEachSubTabsPage() {
        My_Reward_Activity reward = Robolectric.buildActivity(My_Reward_Activity.class).setup().get();
        MyRewardFragment regular = (MyRewardFragment) reward.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer);
        // Each entry is a tab to click and the header its page must show. The null entry checks
        // the page shown before any click, and ending on dailyTab checks that returning to a tab
        // shows its page again.
        Object[][] tabs = {{null, "Daily rewards"}, {regular.liveTab, "Live rewards"}, {regular.pkMissionTab, "PK mission rewards"},
                {regular.fanClubTab, "Fan club rewards"}, {regular.dailyTab, "Daily rewards"}};
        for (Object[] tab : tabs) {
            if (tab[0] != null) ((View) tab[0]).performClick();
            // Idling the main looper runs the pending child fragment transaction, so the new page
            // is in the container before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment page = regular.getChildFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            assertEquals(tab[1], ((TextView) ((ViewGroup) page.requireView()).getChildAt(0)).getText().toString());
            // isShown is true only if the page and every ancestor are visible and attached, so a
            // page left hidden behind another fails here.
            assertTrue(page.requireView().isShown());
        }
    }
}
