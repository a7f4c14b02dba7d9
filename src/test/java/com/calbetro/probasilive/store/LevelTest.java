/*
 * Drives the level screen against an in-process API server. Each test gives the signed-in user
 * diamonds and spends them as gifts so the server records an amount given, then opens
 * My_Level_Activity and waits for its level response before reading the texts it shows. The server
 * starts once per class on the port in the api.port system property, 18089 by default. Each test
 * signs in a fresh user whose tokens go into TokenStore, so the activity's requests are made as
 * that user.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.calbetro.probasilive.activity.My_Level_Activity;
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

/** The level screen against the API replacement: the level follows the diamonds the user gave away. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    static ApiServer server;
    Store st;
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
        st = server.store();
        // The nanoTime suffix gives each test its own account, so diamonds spent in the other test
        // do not count toward this user's level.
        me = st.createUser("google", "level-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        // Saving the tokens before any activity is built is what makes the screen's requests
        // authenticated as this user.
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void showsTheServersLevelAndProgressTowardTheNext() {
        // Silver starts at 1,000 diamonds given, Gold at 10,000: 3,250 is a quarter of the way.
        me.wallets.put("DIAMOND", 3250L);
        st.spend(me, 3250, "gifts");
        My_Level_Activity level = Robolectric.buildActivity(My_Level_Activity.class).setup().get();
        // The level arrives asynchronously, so the views are read only once levelResponse has been
        // set.
        waitFor(() -> level.levelResponse != null);

        assertEquals("2", level.levelNumberText.getText().toString());
        assertEquals("Silver", level.currentLevelText.getText().toString());
        assertEquals("Gold", level.nextLevelText.getText().toString());
        assertEquals("3,250", level.totalText.getText().toString());
        // 3,250 given minus Silver's 1,000 is 2,250 of the 9,000 between Silver and Gold, or 25
        // percent; the hint's 6,750 is 10,000 minus 3,250.
        assertEquals(level.getString(unnamed.StringRes.my_level_percent, 25), level.percentText.getText().toString());
        assertTrue(level.hintText.getText().toString().contains("6,750"));
        assertEquals("a tab for tier 0 and each tier of the ladder", 6, level.tabsContainer.getChildCount());
    }

    @Test
    public void theTopTierFillsTheBar() {
        me.wallets.put("DIAMOND", 1_000_000L);
        st.spend(me, 1_000_000L, "gifts");
        My_Level_Activity level = Robolectric.buildActivity(My_Level_Activity.class).setup().get();
        waitFor(() -> level.levelResponse != null);

        assertEquals("5", level.levelNumberText.getText().toString());
        // At the top tier there is no next tier, so the next-level text is empty and the hint
        // shows the max string instead of an amount left.
        assertEquals("", level.nextLevelText.getText().toString());
        assertEquals(level.getString(unnamed.StringRes.my_level_max), level.hintText.getText().toString());
        assertEquals(level.getString(unnamed.StringRes.my_level_percent, 100), level.percentText.getText().toString());
    }
}
