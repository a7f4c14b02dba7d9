package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.view.View;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.TokenStore;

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

import stubs.api.ApiServer;
import stubs.api.Store;

/** My_Task_Activity: a finished task's button claims its reward once. */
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
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void aFinishedTaskIsClaimedOnce() {
        // Today's sign-in task is done.
        st.insert("taskProgress", o("userId", me.id, "key", "SIGN_IN", "day", LocalDate.now(ZoneOffset.UTC).toString(),
                "progress", 1000, "claimed", false));
        My_Task_Activity a = Robolectric.setupActivity(My_Task_Activity.class);
        waitFor(() -> a.taskListLayout.getChildCount() > 0);
        View claim = null;
        for (int i = 0; i < a.taskListLayout.getChildCount(); i++) {
            View b = a.taskListLayout.getChildAt(i).findViewById(R.id.taskButtonId);
            if (b.isEnabled()) claim = b;
        }
        long before = me.wallet("DIAMOND") + me.wallet("COIN");
        claim.performClick();
        waitFor(() -> me.wallet("DIAMOND") + me.wallet("COIN") > before);
        long after = me.wallet("DIAMOND") + me.wallet("COIN");
        waitFor(() -> a.taskListLayout.getChildCount() > 0);
        for (int i = 0; i < a.taskListLayout.getChildCount(); i++)
            assertFalse(a.taskListLayout.getChildAt(i).findViewById(R.id.taskButtonId).isEnabled());
        assertEquals(after, me.wallet("DIAMOND") + me.wallet("COIN"));
    }
}
