/*
 * Exercises the earnings withdraw screen against ApiServer: a withdraw within the balance, one
 * over it, and moving earnings into the DIAMOND wallet. Each test gets a new signed-in user and
 * credits its EARNING wallet. It then runs requestWithdraw or taps transfer, and polls until the
 * balance text and the store agree. requestWithdraw keeps a fixed order: wait for the rates to
 * load, lay out the screen so rate rows exist, tap a rate, pick a method in the dialog, enter an
 * account, then confirm.
 */
package com.calbetro.probasilive.wallet;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.activity.work_center.Purchases_details_Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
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
        me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    /**
     * Measures and lays out a view at 1080×4000, so RecyclerView rows exist as views that can be
     * clicked or read. The 4000 height leaves room for the whole screen.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the withdraw screen, picks the rate row and the first payment method, enters an account and confirms. */
    private Withdraw_Activity requestWithdraw(int rate) {
        Withdraw_Activity a = Robolectric.setupActivity(Withdraw_Activity.class);
        RecyclerView rates = a.findViewById(R.id.packagesRVId);
        // Three rate rows must be loaded before layout. The rate argument is the adapter position,
        // so 0 is the first row.
        waitFor(() -> rates.getAdapter().getItemCount() == 3);
        layout(a.findViewById(R.id.main));
        // findViewHolderForAdapterPosition returns a holder only after the layout step above.
        rates.findViewHolderForAdapterPosition(rate).itemView.performClick();
        a.findViewById(R.id.methodPickerId).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list item 0 in the picker dialog, which is the first payment method.
        picker.getListView().performItemClick(null, 0, 0);
        ((EditText) a.findViewById(R.id.accountNumberEtId)).setText("01700000000");
        a.findViewById(R.id.confirm_buttonID).performClick();
        return a;
    }

    @Test
    public void withdrawRequestLowersEarningsAndShowsInHistory() {
        // With 25000 earnings and rate row 0, the test expects 10000 to leave: the balance text
        // reads 15,000 and the EARNING wallet holds 15000.
        st.credit(me, "EARNING", 25000, "gifts");
        Withdraw_Activity a = requestWithdraw(0);
        waitFor(() -> text(a, R.id.myDiamondTVId).equals("15,000"));
        assertEquals(15000, me.wallet("EARNING"));
        // The confirmation screen is built from the intent the withdraw screen started. It is
        // expected to show 100 BDT as the price and 10000 as the diamonds.
        Purchases_details_Activity details = Robolectric.buildActivity(Purchases_details_Activity.class,
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(details.getString(R.string.withdraw_submitted), text(details, R.id.successTitleId));
        assertEquals("100 BDT", text(details, R.id.myPackagePriceId));
        assertEquals("10000", text(details, R.id.diamondValueId));
        // History rows load only after this tap, and they need layout before getChildAt(0) exists.
        // The row text is expected to carry the grouped amount, the PENDING status and the account
        // number entered earlier.
        a.findViewById(R.id.withdrawHistoryId).performClick();
        RecyclerView history = a.findViewById(R.id.historyRVId);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        layout(a.findViewById(R.id.main));
        String row = ((TextView) history.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("10,000") && row.contains("PENDING") && row.contains("01700000000"));
    }

    @Test
    public void withdrawOverTheBalanceIsRefused() {
        st.credit(me, "EARNING", 20000, "gifts");
        // Rate row 1 is expected to ask for more than the 20000 credited.
        Withdraw_Activity a = requestWithdraw(1);
        // isConfirming turning false marks the end of the request. After that, the toast, the
        // unchanged wallet and the unchanged 20,000 text show that nothing was taken.
        waitFor(() -> !a.isConfirming);
        assertEquals("Not enough earnings", ShadowToast.getTextOfLatestToast());
        assertEquals(20000, me.wallet("EARNING"));
        assertEquals("20,000", text(a, R.id.myDiamondTVId));
    }

    @Test
    public void transferMovesEarningsToTopup() {
        st.credit(me, "EARNING", 7000, "gifts");
        Withdraw_Activity a = Robolectric.setupActivity(Withdraw_Activity.class);
        View transfer = a.findViewById(R.id.transferToTopupId);
        // With 7000 earnings, the transfer is expected to move all of it: the earnings text
        // becomes 0, the DIAMOND wallet holds 7000, and the transfer button is hidden again.
        waitFor(() -> transfer.getVisibility() == View.VISIBLE);
        transfer.performClick();
        waitFor(() -> text(a, R.id.myDiamondTVId).equals("0"));
        assertEquals(7000, me.wallet("DIAMOND"));
        assertEquals(View.GONE, transfer.getVisibility());
    }
}
