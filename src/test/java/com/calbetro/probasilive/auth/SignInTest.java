/*
 * Tests the sign-in flow that starts at Login_Activity, run against the in-process API server.
 * Provider screens are answered from the test. The Google account picker gets a plain result, and
 * the Facebook login screen gets a result holding an AccessToken built for a given uid. Before
 * each test, stored tokens are cleared and the Facebook SDK's init provider is registered. A new
 * google.account property is also set, in the form id:email:name, which the tests split on colons.
 * Screen changes are detected by waitForStart, which drains the application's queue of started
 * activities until the wanted class appears.
 */
package com.calbetro.probasilive.auth;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.LastLoginStore;
import com.calbetro.probasilive.network.TokenStore;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubs.api.ApiServer;
import stubs.api.Store;

/** Sign-in from the launcher against the API replacement, with the Google account of the setting google.account. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * One server for the class, shared by every test.
     */
    static ApiServer server;
    Store st;
    Application app;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        st = server.store();
        // Reset here because the maintenance test switches it on in the shared Store.
        st.maintenance = false;
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed out.
        TokenStore.get(app).clear();
        // Android creates the manifest's providers before the application starts; Robolectric leaves
        // that to the test. The Facebook SDK initializes itself in its provider.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.calbetro.probasilive.FacebookInitProvider");
        // The account string is id:email:display name, so split(":") gives those three fields in
        // order.
        String id = "g-" + System.nanoTime();
        System.setProperty("google.account", id + ":" + id + "@example.org:Test User");
    }

    /** Taps the Google row and answers the account picker as Play services does. */
    private Login_Activity signInWithGoogle(int pickerResult) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // The click must start the picker for a result and disable the button while it is open.
        login.googleLoginButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the account picker opens", picker);
        assertFalse(login.googleLoginButton.isEnabled());
        // A data intent is sent only on RESULT_OK; a cancelled picker gets null data.
        shadowOf(login).receiveResult(picker.intent, pickerResult,
                pickerResult == Activity.RESULT_OK ? new Intent() : null);
        return login;
    }

    private Intent nextStarted() {
        // Each call takes one recorded intent off the application's queue and returns null once
        // the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent waitForStart(Class<?> screen) {
        return waitForStart(screen.getName());
    }

    /**
     * Each poll drains the whole queue and keeps the first intent whose component class matches.
     * Intents that do not match are consumed and gone. The one-element array lets the lambda hand
     * its find back.
     */
    private Intent waitForStart(String screen) {
        Intent[] seen = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen)) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return seen[0];
    }

    @Test
    public void googleSignInReachesMainWithTheServersUser() {
        Login_Activity login = signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class.getName());

        // The provider uid is the first field of the account string.
        String uid = System.getProperty("google.account").split(":")[0];
        Store.User user = st.findByProvider("GOOGLE", uid);
        assertNotNull("the server made the new user", user);
        assertTrue(TokenStore.get(app).isLoggedIn());
        assertEquals("GOOGLE", LastLoginStore.get(app));
        // The login screen finishes itself once Main is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void lastUsedProviderIsTickedFromTheServer() {
        // Sets the device's ANDROID_ID and tells the Store that this install last used Google; the
        // screen must show the Google mark, while the Facebook one stays INVISIBLE.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "install-tick");
        st.lastProviderByInstall.put("install-tick", "GOOGLE");
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        waitFor(() -> login.googleLastUsedIcon.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, login.facebookLastUsedIcon.getVisibility());
    }

    @Test
    public void disabledAccountOpensTheBlockScreen() {
        String[] google = System.getProperty("google.account").split(":");
        // An existing user with the same provider id and email is marked BANNED before sign-in, so
        // the server finds a disabled account.
        st.createUser("GOOGLE", google[0], google[1], "Test User").status = "BANNED";
        signInWithGoogle(Activity.RESULT_OK);
        Intent block = waitForStart(App_Block_Activity.class);
        assertEquals("account", block.getStringExtra("mode"));
        // The block screen opens without any session being kept.
        assertFalse(TokenStore.get(app).isLoggedIn());
    }

    @Test
    public void maintenanceOpensTheBlockScreen() {
        st.maintenance = true;
        signInWithGoogle(Activity.RESULT_OK);
        Intent block = waitForStart(App_Block_Activity.class);
        assertEquals("maintenance", block.getStringExtra("mode"));
        assertEquals(st.maintenanceMessage, block.getStringExtra("message"));
        // The screen shows the message, its version line and the maintenance animation (one solid layer).
        App_Block_Activity screen = Robolectric.buildActivity(App_Block_Activity.class, block).setup().get();
        assertEquals(st.maintenanceMessage, screen.messageView.getText().toString());
        assertEquals("Version 1.8", ((TextView) screen.findViewById(R.id.blockVersionId)).getText().toString());
        // The animation composition loads asynchronously; the layer count is read only once it is
        // set.
        waitFor(() -> screen.animationView.getComposition() != null);
        assertEquals(1, screen.animationView.getComposition().getLayers().size());
    }

    @Test
    public void cancelledPickerLeavesTheScreenReady() {
        Login_Activity login = signInWithGoogle(Activity.RESULT_CANCELED);
        // Runs the pending main-thread work so the button's re-enable has happened before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(login.googleLoginButton.isEnabled());
        // Drains every recorded start; none of them may be MainActivity.
        for (Intent i; (i = nextStarted()) != null; )
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()));
        assertFalse(TokenStore.get(app).isLoggedIn());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class.getName());
        // The refresh token is kept before logout, so the Store can be checked for its removal
        // afterwards.
        String refresh = TokenStore.get(app).refreshToken();

        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        settings.logOutLayout.performClick();
        waitForStart(Login_Activity.class);
        assertFalse(TokenStore.get(app).isLoggedIn());
        assertFalse("the server forgot the session", st.refreshTokens.containsKey(refresh));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void thePushTokenReachesTheServerOnSignIn() {
        signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class);
        Store.User user = st.findByProvider("GOOGLE", System.getProperty("google.account").split(":")[0]);
        // The push token is sent after sign-in, so the test waits until the Store user holds
        // stub-fcm-token.
        waitFor(() -> "stub-fcm-token".equals(user.fcmToken));
    }

    /** The profile tab as MainActivity shows it, first from the cached profile. */
    private Profile_Fragment profileTab() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Profile_Fragment tab = new Profile_Fragment();
        // commitNow attaches the fragment synchronously, so nameText exists when the tab is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void afterLogoutTheNextUserSeesOnlyTheirOwnProfileAndGetsThePushes() {
        signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class);
        Profile_Fragment first = profileTab();
        waitFor(() -> "Test User".contentEquals(first.nameText.getText()));
        Robolectric.buildActivity(Settings_Activity.class).setup().get().logOutLayout.performClick();
        waitForStart(Login_Activity.class);

        // A second account is set before signing in again, with a different display name.
        String id = "g-" + System.nanoTime();
        System.setProperty("google.account", id + ":" + id + "@example.org:Next User");
        signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class);
        Profile_Fragment next = profileTab();
        // Checked before any wait: the new profile tab must not start from the previous user's
        // cached name.
        assertNotEquals("Test User", next.nameText.getText().toString());
        waitFor(() -> "Next User".contentEquals(next.nameText.getText()));
        Store.User user = st.findByProvider("GOOGLE", id);
        waitFor(() -> "stub-fcm-token".equals(user.fcmToken));
    }

    /** Taps the Facebook row and answers Facebook's login screen with a token for {@code uid}. */
    private Login_Activity signInWithFacebook(String uid, String email) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.facebookLoginButton.performClick();
        ShadowActivity.IntentForResult sheet = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the Facebook login screen opens", sheet);
        // The login request travels inside the started intent; its application id and permissions
        // are copied into the token.
        LoginClient.Request request = sheet.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token string has the form uid:email:Face User, built the same way as the Google
        // account string.
        AccessToken token = new AccessToken(uid + ":" + email + ":Face User", request.getApplicationId(), uid,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The result is wrapped as the login fragment's token result and delivered as RESULT_OK.
        shadowOf(login).receiveResult(sheet.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token)));
        return login;
    }

    @Test
    public void facebookSignInReachesMainWithTheServersUser() {
        String uid = "fb-" + System.nanoTime();
        signInWithFacebook(uid, uid + "@example.org");
        waitForStart(MainActivity.class.getName());

        assertNotNull("the server made the new user", st.findByProvider("FACEBOOK", uid));
        assertTrue(TokenStore.get(app).isLoggedIn());
        assertEquals("FACEBOOK", LastLoginStore.get(app));
    }

    @Test
    public void facebookEmailOfAGoogleAccountIsLinkedToIt() {
        String[] google = System.getProperty("google.account").split(":");
        signInWithGoogle(Activity.RESULT_OK);
        waitForStart(MainActivity.class.getName());
        // Clears the local session only; the Google user stays in the Store with that email.
        TokenStore.get(app).clear();

        // The same email through Facebook collides; the app signs in with Google again and links.
        Login_Activity login = signInWithFacebook("fb-" + System.nanoTime(), google[1]);
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
            if (started != null && started.requestCode >= 0) picker[0] = started; // not the earlier plain start
            return picker[0] != null;
        });
        // Answers the second Google picker with RESULT_OK, using the same google.account, so the
        // Facebook login is linked to the existing user.
        shadowOf(login).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent());
        waitForStart(MainActivity.class.getName());

        assertTrue(TokenStore.get(app).isLoggedIn());
        // Linking must not create a second user with that email.
        assertEquals("one account for the email", 1, st.users.values().stream()
                .filter(u -> google[1].equals(u.email)).count());
    }
}
