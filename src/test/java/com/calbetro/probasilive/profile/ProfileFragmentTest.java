/*
 * Hosts the profile fragment in a bare FragmentActivity, signed in against a local ApiServer. It
 * checks that the name and follower count the server returns show in the fragment's text views. It
 * checks that each menu row and count box starts the expected activity class. It also checks that
 * the logout dialog shows progress, closes, clears the stored session and starts the sign-in
 * screen.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.*;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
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

/** The own profile tab shows the server's name and counts; each menu row opens its screen; the logout dialog signs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Shared by the class's tests; the server is started and stopped once.
     */
    static ApiServer server;
    Store st;
    Store.User me;

    /**
     * The port comes from api.port, and is 18089 when the property is unset.
     */
    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        // The nanoTime suffix keeps each test's user apart in the shared store.
        me = st.createUser("google", "pf-" + System.nanoTime(), null, "Samira");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        // Clearing the cache makes the fragment load this user instead of a profile held from an
        // earlier test.
        UserRepository.clearCache();
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists when this returns, while
     * its data still arrives later and the tests wait for it.
     */
    Profile_Fragment open() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Profile_Fragment f = new Profile_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void theProfileShowsTheServersNameAndFollowers() {
        Store.User fan = st.createUser("google", "fan-" + System.nanoTime(), null, "Fan");
        // Fan now follows me, so the follower count should read 1.
        st.follows.add(fan.id + ">" + me.id);
        Profile_Fragment f = open();
        waitFor(() -> "Samira".contentEquals(f.nameText.getText()));
        waitFor(() -> "1".contentEquals(f.followersText.getText()));
        // cachedUserId holds the short id, the same value saved in the token store.
        assertEquals(me.shortId, f.cachedUserId);
    }

    @Test
    public void everyMenuRowOpensItsScreen() {
        // The role is set on the Store's user before the fragment loads it, so the server answers
        // with HOST.
        me.role = "HOST";
        Profile_Fragment f = open();
        waitFor(() -> "HOST".equals(f.userRole)); // a cached profile from an earlier test may answer first
        // Each pair is a clickable view id and the activity class it must start; some targets are
        // shared, for example myWalletId and withdrawId both open Withdraw_Activity.
        Object[][] rows = {{R.id.editProfileId, Edit_Profile_Activity.class}, {R.id.verifyButtonId, Edit_Profile_Activity.class},
                {R.id.diamondId, Diamond_Activity.class}, {R.id.totalStarId, My_Agency_Activity.class},
                {R.id.itemStoreId, Item_Store_Activity.class}, {R.id.myBagId, My_Bag_Activity.class},
                {R.id.myWalletId, Withdraw_Activity.class}, {R.id.withdrawId, Withdraw_Activity.class},
                {R.id.historyId, History_Activity.class}, {R.id.myLevelId, My_Level_Activity.class},
                {R.id.userLevelIconId, My_Level_Activity.class}, {R.id.userLevelPillId, My_Level_Activity.class},
                {R.id.myTaskId, My_Task_Activity.class}, {R.id.hostRequestId, Host_Requiest_Activity.class},
                {R.id.workCenterId, Work_center_Activity.class}, {R.id.hostCenterId, Host_Requiest_Activity.class},
                {R.id.rewardId, My_Reward_Activity.class}, {R.id.myDataId, My_Data_Activity.class},
                {R.id.inviteFriendId, Invitation_Bonus_Activity.class}, {R.id.settingsId, Settings_Activity.class},
                {R.id.helpId, Feedback_Activity.class}, {R.id.profileFollowersBoxId, PeopleActivity.class},
                {R.id.profileFollowingBoxId, PeopleActivity.class}, {R.id.profileFriendsBoxId, PeopleActivity.class},
                {R.id.profileVisitorBoxId, PeopleActivity.class}};
        for (Object[] row : rows) {
            f.requireView().findViewById((int) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // click it just made.
            Intent started = shadowOf(f.requireActivity()).getNextStartedActivity();
            String name = f.getResources().getResourceEntryName((int) row[0]);
            // The view's resource entry name is the assertion message, so a failure names the row;
            // a click that starts nothing compares against null and fails without throwing.
            assertEquals(name, ((Class<?>) row[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void theLogoutDialogEndsTheSessionAndOpensSignIn() {
        Profile_Fragment f = open();
        // The click shows the logout dialog, which the fragment keeps in loadingDialog.
        f.logoutLayout.performClick();
        android.app.Dialog d = f.loadingDialog;
        assertEquals("Log out", ((TextView) d.findViewById(R.id.txtLogout)).getText().toString());
        d.findViewById(R.id.btnLogoutConfirm).performClick();
        // The progress bar shows while the sign-out request runs.
        assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.progressBarLogout).getVisibility());
        // The token check and the started Login_Activity are asserted only after the dialog has
        // closed.
        waitFor(() -> !d.isShowing());
        assertFalse(TokenStore.get(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals(Login_Activity.class.getName(), shadowOf(f.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
