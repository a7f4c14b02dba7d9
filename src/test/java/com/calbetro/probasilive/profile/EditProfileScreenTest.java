/*
 * Drives the edit-profile screen against the local API server, checking both the screen's fields
 * and the user row in the store. Before each test a new user is created, signed in by saving
 * tokens, and the UserRepository cache is cleared so no profile from an earlier test is shown.
 * Each test waits for the profile response before touching fields, then clicks through the
 * screen's buttons and sheets and waits for the stored user and the shown values to change.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;

/** The edit-profile screen: a typed name is saved and shown again; the field sheets open with their titles; the badge can't be bought without diamonds. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileScreenTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "edit-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        // Without clearing, the screen could show a profile cached for the previous test's user.
        UserRepository.clearCache();
    }

    @Test
    public void aTypedNameIsSavedAndShownAgain() {
        Edit_Profile_Activity a = Robolectric.setupActivity(Edit_Profile_Activity.class);
        waitFor(() -> a.meResponse != null);
        EditText name = a.findViewById(R.id.userProfileNameETId);
        name.setText("Nadia");
        a.findViewById(R.id.updateButtonId).performClick();
        // Waiting on the stored user first, then on the shown value, checks both the request and
        // the screen's refresh after it.
        waitFor(() -> "Nadia".equals(me.name));
        waitFor(() -> "Nadia".equals(a.nameValueView.getText().toString()));
    }

    @Test
    public void theFieldSheetsShowTheirTitlesAndAHeightIsSaved() {
        Edit_Profile_Activity a = Robolectric.setupActivity(Edit_Profile_Activity.class);
        waitFor(() -> a.meResponse != null);
        // The album count 0/6 marks the album as loaded for a user with no photos.
        waitFor(() -> "0/6".equals(((TextView) a.findViewById(R.id.albumCountTVId)).getText().toString()));
        ((EditText) a.findViewById(R.id.userProfileNameETId)).setText(" ");
        a.findViewById(R.id.updateButtonId).performClick();
        // Checked straight after the click, so the blank-name check runs without waiting on the
        // server.
        assertEquals("Enter your full name", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.genderId).performClick();
        assertEquals("Select gender", sheetTitle());
        ShadowDialog.getLatestDialog().dismiss();
        a.occupationRow.performClick();
        // Occupation opens an AlertDialog, so its title comes from the dialog shadow rather than a
        // sheet title view.
        assertEquals("Occupation", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();

        a.heightRow.performClick();
        assertEquals("Height", sheetTitle());
        // Confirming without changing the picker saves 170, the value the sheet starts at for this
        // user.
        ShadowDialog.getLatestDialog().findViewById(R.id.sheetConfirmId).performClick();
        waitFor(() -> Integer.valueOf(170).equals(me.heightCm));
        waitFor(() -> "170 cm".equals(a.heightValueView.getText().toString()));
    }

    static String sheetTitle() {
        // Reads the title view of whichever dialog was shown last, so it must be called right
        // after the sheet opens.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheetTitleId)).getText().toString();
    }

    @Test
    public void theBadgeIsNotBoughtWithTooFewDiamonds() {
        Edit_Profile_Activity a = Robolectric.setupActivity(Edit_Profile_Activity.class);
        // Opens the verification dialog directly; its buy option appears only once it is visible,
        // hence the wait below.
        a.startVerification();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> d.findViewById(R.id.verifyBuyTextId).getVisibility() == android.view.View.VISIBLE);
        d.findViewById(R.id.verifyBuyId).performClick();
        // The server refuses the buy: a message shows and the account stays unverified.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertFalse(me.verified);
        // A new user holds no diamonds, so the refused buy leaves the wallet at 0 and verified
        // false.
        assertEquals(0, me.wallet("DIAMOND"));
    }
}
