/*
 * Checks the diamond screens and the seller-deposit API against an API server started once for the
 * class. Before each test, a new user is created in the server's Store and their tokens are saved,
 * so screens and API calls speak as that user. rechargedBy writes recharges straight into the
 * store, and the screens must then show them once their requests return. The deposit tests call
 * the app's ApiService directly and read back the seller deposit history.
 */
package com.calbetro.probasilive.wallet;

import static org.junit.Assert.assertEquals;
import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_History_Activity;
import com.calbetro.probasilive.model.RechargeHistory;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.VerifyTransactionResponse;

import java.util.List;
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

@RunWith(RobolectricTestRunner.class)
public class DiamondTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass
    public static void startServer() {
        // The port comes from the api.port system property, with 18089 as the default when it is
        // unset.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        st = server.store();
        // System.nanoTime() keeps each test's user distinct, so balances and histories hold only
        // what that test adds.
        me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }


    /**
     * Reads the text shown in the TextView with the given id on the activity.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A recharge is written into the store directly: my balance is credited and a completed
     * recharge row naming a new seller is inserted. The amount uses integer division, so 1234
     * diamonds gives 1234 / 100 = 12.
     */
    private void rechargedBy(String sellerName, long diamonds) {
        Store.User seller = st.createUser("google", "s-" + System.nanoTime(), null, sellerName);
        st.credit(me, "DIAMOND", diamonds, "recharge");
        st.insert("recharges", o("sellerId", seller.id, "targetUserId", me.id, "diamonds", diamonds, "amount", diamonds / 100, "status", "COMPLETED"));
    }

    @Test
    public void diamondSummaryShowsTheServersBalance() {
        rechargedBy("Seller", 1234);
        Diamond_Activity a = Robolectric.setupActivity(Diamond_Activity.class);
        // The balance is expected with a grouping separator, so 1234 shows as 1,234.
        waitFor(() -> text(a, R.id.diamondBalanceTVId).equals("1,234"));
        assertTrue(text(a, R.id.myLastRechargeTVId).contains("1,234"));
    }

    @Test
    public void diamondHistoryListsMyRecharges() {
        rechargedBy("First", 500);
        rechargedBy("Second", 700);
        Diamond_History_Activity a = Robolectric.setupActivity(Diamond_History_Activity.class);
        RecyclerView list = a.findViewById(R.id.historyListId);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.emptyTextId).getVisibility());
        // Two recharges fit on one page, so the screen must report that it has no more to load.
        assertEquals(false, a.hasMore);
    }

    @Test
    public void sellerDepositRequestIsListedAsPending() throws Exception {
        ApiService api = ApiClient.get(RuntimeEnvironment.getApplication()).getApiService();
        retrofit2.Response<VerifyTransactionResponse> sent = api.submitSellerDepositRequest(1, "bKash", "01800000000", "TX-42").execute();
        assertTrue(sent.isSuccessful() && sent.body().isSuccess());
        assertEquals("01800000000", sent.body().getData().getPaymentFrom());
        // The user is new in this test, so the history holds only the deposit just submitted.
        List<RechargeHistory> history = api.getSellerDepositHistory().execute().body().getData();
        assertEquals(1, history.size());
        RechargeHistory d = history.get(0);
        assertEquals("PENDING", d.getStatus());
        assertEquals("TX-42", d.getTransactionId());
        assertEquals("bKash", d.getPaymentMethod());
        assertEquals("01800000000", d.getAccountNumber());
        // The stored row must carry the method, account number and transaction id as submitted,
        // and 100000 diamonds for this request.
        assertEquals(100000, d.getDiamonds());
    }

    @Test
    public void sellerDepositWithoutTransactionIdIsRefused() throws Exception {
        ApiService api = ApiClient.get(RuntimeEnvironment.getApplication()).getApiService();
        // An empty transaction id must be rejected with 400, and no deposit row may be stored.
        assertEquals(400, api.submitSellerDepositRequest(1, "bKash", "01800000000", "").execute().code());
        assertEquals(0, api.getSellerDepositHistory().execute().body().getData().size());
    }
}
