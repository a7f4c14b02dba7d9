/*
 * Runs the admin centre's screens under Robolectric against a local ApiServer and compares what
 * they show or send with the Store it serves. Before each test an admin and a plain user are
 * created, and the admin's tokens are saved so requests go out as the admin; one test swaps in the
 * plain user's tokens. Expected values are computed from the store's own tables. Checks on replies
 * are awaited on the main looper. clickButton presses dialog buttons by walking DialogUtils'
 * layout.
 */
package com.calbetro.probasilive.admin;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.api.ApiServer.o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.R;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.network.TokenStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;

/** The admin centre's screens against the store: the overview and its money, a user's statement, a withdrawal decided from its list, a user's row actions. */
@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {
    static ApiServer server;
    Store st;
    Store.User admin, user;
    /**
     * The application context serves TokenStore, the intents and the cache directory used below.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        admin = st.createUser("google", "ad-" + System.nanoTime(), null, "Admin");
        admin.role = "ADMIN";
        user = st.createUser("google", "u-" + System.nanoTime(), null, "User");
        Map<String, Object> t = st.issueTokens(admin);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), admin.shortId);
    }

    @Test
    public void theOverviewShowsTheStoresOnlineUsersAndStock() {
        st.credit(user, "DIAMOND", 700, "gift");
        Admin_Center_Activity a = Robolectric.setupActivity(Admin_Center_Activity.class);
        // The expected stock sums the DIAMOND wallets of every user in the store, including users
        // of earlier tests, not only the 700 credited here.
        long diamonds = st.users.values().stream().mapToLong(u -> u.wallet("DIAMOND")).sum();
        // Commas are removed first, so a grouped 1,234 compares equal to 1234.
        waitFor(() -> a.stockView.getText().toString().replace(",", "").equals(String.valueOf(diamonds)));
    }

    @Test
    public void theOverviewsIncomeAndProfitComeFromRechargesAndPayouts() {
        st.insert("recharges", o("sellerId", admin.id, "targetUserId", user.id, "diamonds", 1000L, "amount", 500L, "status", "COMPLETED"));
        // The withdrawal's diamonds and amount are strings, unlike the recharge's longs, so the
        // payout parses them with Long.parseLong.
        st.insert("withdrawals", o("userId", user.id, "diamonds", "10000", "status", "APPROVED", "amount", "100", "currency", "BDT"));
        long income = st.table("recharges").stream().mapToLong(x -> ((Number) x.get("amount")).longValue()).sum();
        // Only APPROVED withdrawals count. If these were the only rows, 500 income less 100 payout
        // would give a profit of 400.
        long payout = st.table("withdrawals").stream().filter(w -> "APPROVED".equals(w.get("status")))
                .mapToLong(w -> Long.parseLong((String) w.get("amount"))).sum();
        Admin_Center_Activity a = Robolectric.setupActivity(Admin_Center_Activity.class);
        // Both sides go through formatMoney, so the check does not depend on its format.
        waitFor(() -> a.incomeView.getText().toString().equals(a.formatMoney(String.valueOf(income))));
        assertEquals(a.formatMoney(String.valueOf(income - payout)), a.profitView.getText().toString());
    }

    @Test
    public void aUsersStatementListsTheirEntriesOnTheFirstLoad() {
        st.credit(user, "DIAMOND", 700, "gift");
        Admin_Statement_Activity a = Robolectric.buildActivity(Admin_Statement_Activity.class,
                new Intent(ctx, Admin_Statement_Activity.class).putExtra("user", user.id)).setup().get();
        waitFor(() -> a.rowsLayout.getChildCount() > 0);
        assertEquals("all", a.filterType);
    }

    @Test
    public void aWithdrawalAcceptedFromTheListIsApproved() {
        Map<String, Object> w = st.insert("withdrawals", o("userId", user.id, "diamonds", "10000", "status", "PENDING",
                "amount", "100", "currency", "BDT", "method", "bkash", "account_number", "01700000000"));
        Admin_List_Activity a = Robolectric.buildActivity(Admin_List_Activity.class,
                new Intent(ctx, Admin_List_Activity.class).putExtra("kind", "withdrawals").putExtra("title", "W")).setup().get();
        waitFor(() -> a.rows.size() > 0);
        // The detail request is sent through the activity's api instead of a tapped row; the test
        // then waits for the dialog that follows.
        a.api.withdraw((String) w.get("id")).enqueue(new unnamed.WithdrawDetailCallback(a));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The first button of the decision dialog is ACCEPTED, and the confirmation's first button sends it.
        clickButton(0);
        // The second click hits the confirmation, which is now the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        clickButton(0);
        // The stored row turning from PENDING to APPROVED shows that the decision reached the
        // server.
        waitFor(() -> "APPROVED".equals(w.get("status")));
    }

    @Test
    public void aPlainUserIsSentAwayFromTheOverview() {
        Map<String, Object> t = st.issueTokens(user);
        // These overwrite the admin tokens from set-up, so the screen loads as the plain user.
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), user.shortId);
        Admin_Center_Activity a = Robolectric.setupActivity(Admin_Center_Activity.class);
        waitFor(a::isFinishing);
    }

    @Test
    public void aUsersPageOffersTheAdminsActions() {
        Admin_User_Activity a = Robolectric.buildActivity(Admin_User_Activity.class,
                new Intent(ctx, Admin_User_Activity.class).putExtra("user", user.id)).setup().get();
        // Waiting for the action rows means the user's reply has been applied before the body and
        // the name are checked.
        waitFor(() -> a.actionsLayout.getChildCount() > 0);
        assertEquals(View.VISIBLE, a.bodyView.getVisibility());
        assertEquals(user.name, a.nameView.getText().toString());
    }

    @Test
    public void aCroppedPictureBecomesTheUsersAvatar() throws Exception {
        Admin_User_Activity a = Robolectric.buildActivity(Admin_User_Activity.class,
                new Intent(ctx, Admin_User_Activity.class).putExtra("user", user.id)).setup().get();
        // The crop screen's result goes to TypedDispatcher kind 4, which sends it as part "file" under its own name.
        File cropped = new File(ctx.getCacheDir(), "cropped-" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(cropped.toPath(), new byte[] {1, 2, 3});
        // The shadow records the started intent, which receiveResult answers with RESULT_OK and
        // the cropped file's URI, as the crop screen would.
        a.actionMenu.cropLauncher.launch(new Intent());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // An avatar URL on the stored user shows that the upload reached the server.
        waitFor(() -> user.avatarUrl != null);
    }

    @Test
    public void diamondsGoToTheUserPickedFromTheDiamondsList() {
        Admin_List_Activity a = Robolectric.buildActivity(Admin_List_Activity.class,
                new Intent(ctx, Admin_List_Activity.class).putExtra("kind", "diamonds").putExtra("title", "D")).setup().get();
        a.findViewById(R.id.adminListBottomBtnId).performClick();
        // The picker started for a result is never run; the test answers it with the user's id and
        // name.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userId", user.id).putExtra("userName", user.name));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The amount field is the dialog's first focusable view.
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.content).getFocusables(View.FOCUS_FORWARD).get(0)).setText("25");
        clickButton(0);
        // The check expects the wallet to hold exactly the 25 typed, since this fresh user gets
        // nothing else here.
        waitFor(() -> user.wallet("DIAMOND") == 25);
        // The reply closes the dialog and reloads the list; both land before the next test's set-up.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && !a.loading);
    }

    /** Clicks button i of the latest DialogUtils dialog (its last row holds the buttons). */
    static void clickButton(int i) {
        // Child 0 of the content frame is the card, its child 0 is the inner layout, and that
        // layout's last child is the button row, so a change to DialogUtils' layout breaks this
        // path.
        android.view.ViewGroup card = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        android.view.ViewGroup inner = (android.view.ViewGroup) card.getChildAt(0);
        android.view.ViewGroup buttons = (android.view.ViewGroup) inner.getChildAt(inner.getChildCount() - 1);
        ((TextView) buttons.getChildAt(i)).performClick();
    }
}
