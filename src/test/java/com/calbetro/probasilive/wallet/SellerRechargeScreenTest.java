/*
 * Drives the diamond seller's work-centre screens against ApiServer: recharging a buyer by short
 * id, picking packages on the recharge and top-up screens, a search that finds no one, and deposit
 * requests. One server serves the whole class. Before each test a new seller with 5000 seller
 * credit and a buyer are created, and the seller's tokens are saved, so every screen opened
 * afterwards acts as that seller. Tests set fields or views directly, click, and poll with waitFor
 * until the asynchronous replies land, then check both the screen and the store's tables.
 */
package com.calbetro.probasilive.wallet;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.activity.work_center.Purchases_details_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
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

/** The seller's work centre screens: recharging a user by id, and a deposit request (by Direct Contact from the app's form). */
@RunWith(RobolectricTestRunner.class)
public class SellerRechargeScreenTest {
    static ApiServer server;
    /**
     * Fetched again in each setup, but the same store backs every test in the class, so rows
     * written by one test can still be present in the next.
     */
    Store st;
    Store.User seller, buyer;

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        seller = st.createUser("google", "s-" + System.nanoTime(), null, "Seller");
        seller.role = "DIAMOND_SELLER";
        // The seller starts with 5000 in SELLER_CREDIT. The recharge test expects 1200 of it to
        // leave: 5000 − 1200 = 3800.
        st.credit(seller, "SELLER_CREDIT", 5000, "stock");
        buyer = st.createUser("google", "b-" + System.nanoTime(), null, "Buyer");
        Map<String, Object> t = st.issueTokens(seller);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), seller.shortId);
    }

    @Test
    public void aSellerRechargesAUserByIdAndBothSidesListIt() {
        Work_center_diamond_recharge_Activity a = Robolectric.setupActivity(Work_center_diamond_recharge_Activity.class);
        // The search uses the buyer's shortId, and the test waits for the result panel to become
        // visible before it fills in the amounts.
        a.searchEdit.setText(buyer.shortId);
        a.searchButton.performClick();
        waitFor(() -> a.userSearchContainer.getVisibility() == View.VISIBLE);
        a.customDiamondsEdit.setText("1200");
        a.customAmountEdit.setText("120");
        a.rechargeButton.performClick();
        // recentRecharges grows only after the server answers, so its size marks the end of the
        // recharge. The buyer should then hold 1200 DIAMOND and the seller 3800 SELLER_CREDIT.
        // Filtering recharges rows by targetUserId keeps the count of one independent of rows from
        // other tests.
        waitFor(() -> a.recentRecharges.size() == 1);
        assertEquals(1200, buyer.wallet("DIAMOND"));
        assertEquals(3800, seller.wallet("SELLER_CREDIT"));
        assertEquals(1, st.table("recharges").stream().filter(r -> buyer.id.equals(r.get("targetUserId"))).count());
    }

    @Test
    public void aTappedPackageFillsItsDiamondsWithBonusAndItsDiscountPrice() {
        Work_center_diamond_recharge_Activity a = Robolectric.setupActivity(Work_center_diamond_recharge_Activity.class);
        // Waits for at least two packages because the test taps the second one.
        waitFor(() -> a.packageAdapter.packages.size() > 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(1) would return null. A 1080×2000 area gives room for the
        // second row.
        a.packageRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.packageRecycler.layout(0, 0, 1080, 2000);
        a.packageRecycler.getChildAt(1).performClick();
        // The tap is expected to select index 1 and copy that package into the form: 1050 in the
        // diamonds field and 950, its discounted price, in the amount field.
        assertEquals(1, a.packageAdapter.selectedPosition);
        assertEquals("1050", a.customDiamondsEdit.getText().toString());
        assertEquals("950", a.customAmountEdit.getText().toString());
    }

    @Test
    public void aTappedTopUpPackageShowsItsDiscountPrice() {
        Diamond_Package_Activity a = Robolectric.setupActivity(Diamond_Package_Activity.class);
        waitFor(() -> a.packagesAdapter.packages.size() > 1);
        a.packagesList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.packagesList.layout(0, 0, 1080, 2000);
        a.packagesList.getChildAt(1).performClick();
        assertEquals(1, a.packagesAdapter.selectedPosition);
        // The message argument prints the actual text if the check for 950 fails.
        assertTrue(a.rechargeText.getText().toString(), a.rechargeText.getText().toString().contains("950"));
    }

    @Test
    public void anUnknownIdFindsNoUser() {
        Work_center_diamond_recharge_Activity a = Robolectric.setupActivity(Work_center_diamond_recharge_Activity.class);
        // searchUser is called directly, without typing and clicking, with an id that no user has.
        a.searchUser("no-such-user");
        // The progress indicator hiding marks the end of the search. Only after that do the hidden
        // result panel and a non-empty toast show that nothing was found.
        waitFor(() -> a.searchProgress.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.userSearchContainer.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void aDepositRequestIsListedAsPendingAndAnEmptyTransactionIdIsRefused() {
        Deposit_Diamond_Activity a = Robolectric.setupActivity(Deposit_Diamond_Activity.class);
        waitFor(() -> a.packagesAdapter.getItemCount() > 0);
        // Sets the chosen package field directly, to the first package the adapter loaded, instead
        // of tapping a row.
        a.selectedPackage = a.packagesAdapter.items.get(0);
        // The empty third argument is the transaction id. Waiting for buttonProgress to hide lets
        // the refused attempt finish before the test checks that no deposit row was stored.
        a.submitDeposit("bKash", "01700000000", "");
        waitFor(() -> a.buttonProgress.getVisibility() == View.GONE);
        // The isEmpty check covers the whole table, so it depends on other tests leaving no
        // sellerDeposits rows behind.
        assertTrue(st.table("sellerDeposits").isEmpty());
        a.submitDeposit("bKash", "01700000000", "TX123");
        // With a non-empty transaction id the request goes through: it appears in recentItems and
        // is stored with status PENDING.
        waitFor(() -> a.recentItems.size() == 1);
        assertEquals("PENDING", st.table("sellerDeposits").get(0).get("status"));
    }

    @Test
    public void aDirectContactDepositNeedsNoAccountAndShowsItsDetails() {
        Deposit_Diamond_Activity a = Robolectric.setupActivity(Deposit_Diamond_Activity.class);
        waitFor(() -> a.packagesAdapter.getItemCount() > 0);
        a.selectedPackage = a.packagesAdapter.items.get(0);
        a.depositButtonArea.performClick();
        // Tapping the deposit area opens the payment form as a dialog. Its spinner is set to
        // position 4, which the stored-row assertion expects to be Direct Contact. The form is
        // submitted with no account number or transaction id entered.
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.paymentMethodSpinnerId)).setSelection(4);
        form.findViewById(R.id.paymentSubmitId).performClick();
        try {
            waitFor(() -> a.recentItems.size() == 1);
            // Takes the last row rather than the first, since earlier requests may still be in the
            // table.
            Map<String, Object> sent = st.table("sellerDeposits").get(st.table("sellerDeposits").size() - 1);
            assertEquals("Direct Contact", sent.get("payment_method"));
            assertEquals("PENDING", sent.get("status"));
            // The deposit screen starts Purchases_details_Activity through an intent. Building
            // that activity from the captured intent lets the test check the submitted title and
            // the selected package's diamond count.
            Purchases_details_Activity details = Robolectric.buildActivity(Purchases_details_Activity.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            assertEquals(details.getString(R.string.request_submitted), ((TextView) details.findViewById(R.id.successTitleId)).getText().toString());
            assertEquals(String.valueOf(a.selectedPackage.getDiamonds()), ((TextView) details.findViewById(R.id.diamondValueId)).getText().toString());
        } finally {
            // Removes only this seller's deposit rows, and does so even when an assertion fails,
            // so rows left here can't trip the table-wide empty check in the other deposit test.
            st.table("sellerDeposits").removeIf(d -> seller.id.equals(d.get("seller_id")));
        }
    }
}
