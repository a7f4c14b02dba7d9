package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import stubs.api.ApiServer;
import stubs.api.Store;

/** The own profile tab shows the server's name and counts; the follower count follows a new follower. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "pf-" + System.nanoTime(), null, "Samira");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        UserRepository.clearCache();
    }

    Profile_Fragment open() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Profile_Fragment f = new Profile_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void theProfileShowsTheServersNameAndFollowers() {
        Store.User fan = st.createUser("google", "fan-" + System.nanoTime(), null, "Fan");
        st.follows.add(fan.id + ">" + me.id);
        Profile_Fragment f = open();
        waitFor(() -> "Samira".contentEquals(f.nameText.getText()));
        waitFor(() -> "1".contentEquals(((TextView) f.followersText).getText()));
        assertEquals(me.shortId, f.cachedUserId);
    }
}
