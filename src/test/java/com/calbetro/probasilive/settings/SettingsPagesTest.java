/*
 * Each test starts a stub server, builds Settings_Activity, clicks a row and follows what it
 * launched. Robolectric records started intents, so tests either build the next activity from the
 * intent or check its action and data. Work that goes to the server finishes asynchronously, so
 * checks poll with Await.waitFor instead of asserting right after the click. The tests cover a
 * page URL resolved from a link key, the error shown for an unknown key, the reason sent with an
 * account deletion, the update dialog chosen by version, and the remaining rows, ending with
 * logout clearing the tokens.
 */
package com.calbetro.probasilive.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbetro.probasilive.Await;
import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Language_Setting_Activity;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ViewIds;

/** The settings rows: web pages named by the server's link table, the update check, account deletion, and each row's screen or action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsPagesTest {
    /**
     * Started before and stopped after each test.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePrivacyRowOpensThePageTheServerNamesAndAnUnknownKeyShowsTheError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        settings.findViewById(ViewIds.privacyPolicyId).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebView_Activity.class.getName(), open.getComponent().getClassName());

        WebView_Activity page = Robolectric.buildActivity(WebView_Activity.class, open).setup().get();
        WebView web = page.findViewById(ViewIds.webViewId);
        // The page URL is resolved asynchronously from the server's link table, so the test waits
        // for the WebView's first load.
        Await.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the stub server's port; fetching it directly proves the server serves
        // that page.
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/privacy_policy", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy Policy</h1>"));
        }

        // Built directly with a link_key the server does not know; the screen must show its error
        // view and hide the WebView.
        Intent unknown = new Intent(app, WebView_Activity.class).putExtra("link_key", "no_such_page").putExtra("title", "?");
        WebView_Activity missing = Robolectric.buildActivity(WebView_Activity.class, unknown).setup().get();
        Await.waitFor(() -> missing.findViewById(ViewIds.webErrorId).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(ViewIds.webViewId).getVisibility());
    }

    @Test
    public void theDeleteRowSendsTheChosenReasonAndTheRequestIsPending() {
        Store st = server.store();
        // A signed-in user is needed, because the delete request is recorded against the account.
        Store.User me = st.createUser("google", "del-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        settings.findViewById(ViewIds.deleteAccountId).performClick();
        Await.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects the dialog's views whose text contains the label, and the
        // first match is clicked.
        root.findViewsWithText(found, "Privacy concerns", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Await.waitFor(() -> !st.table("deleteRequests").isEmpty());
        // Choosing "Privacy concerns" is recorded as the reason "PRIVACY".
        assertEquals("PRIVACY", st.table("deleteRequests").get(0).get("reason"));
    }

    @Test
    public void checkForUpdateOffersANewerVersionAndOpensItsLinkElseSaysUpToDate() {
        Application app = RuntimeEnvironment.getApplication();
        // The test expects version 10 to count as newer than the app and, further down, 9 not to.
        server.store().latestVersion = 10;
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        settings.findViewById(ViewIds.checkUpdateId).performClick();
        // Polls the activity's unused flag until it is false before reading the dialog.
        Await.waitFor(() -> !settings.unused);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Update now", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // A one-element array lets the lambda store the intent it polled, since captured locals
        // must be effectively final.
        Intent[] open = new Intent[1];
        Await.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        // "Update now" opens the server's download link with ACTION_VIEW.
        assertEquals("http://127.0.0.1/app", open[0].getDataString());

        server.store().latestVersion = 9;
        settings.findViewById(ViewIds.checkUpdateId).performClick();
        Await.waitFor(() -> !settings.unused);
        // The list is reused, so it is cleared before the second search.
        found.clear();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "You are up to date", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void everyOtherRowOpensItsScreenOrStorePageAndLogOutEndsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        Store.User me = server.store().createUser("google", "rows-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = server.store().issueTokens(me);
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        // Each entry pairs a row id with what it must open: a Class is matched against the
        // intent's component, and a String, the market link for the review row, against its data
        // URI.
        Object[][] rows = {{ViewIds.languageSettingsId, Language_Setting_Activity.class}, {ViewIds.blockListId, Block_List_Activity.class},
                {ViewIds.aboutUsId, WebView_Activity.class}, {ViewIds.reviewUsId, "market://details?id=" + app.getPackageName()},
                {ViewIds.logOutId, Login_Activity.class}};
        for (Object[] row : rows) {
            settings.findViewById((int) row[0]).performClick();
            Intent[] open = new Intent[1];
            Await.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null);
            // Data-URI rows have no component to check, so the loop moves on.
            if (row[1] instanceof String) { assertEquals(row[1], open[0].getDataString()); continue; }
            assertEquals(((Class<?>) row[1]).getName(), open[0].getComponent().getClassName());
            // Each opened screen except login is built from its intent, so it must set up with
            // what the row passed.
            if (row[1] != Login_Activity.class) Robolectric.buildActivity(((Class<? extends android.app.Activity>) row[1]), open[0]).setup();
        }
        // Log out is the last row, so after the loop the settings screen is finishing and the
        // tokens are gone.
        assertTrue(settings.isFinishing());
        assertTrue(!TokenStore.get(app).isLoggedIn());
    }
}
