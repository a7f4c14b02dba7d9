/*
 * Checks that the seller policy screen reflects a seller's approved deposits. One ApiServer serves
 * the whole class. The test seeds a seller with an APPROVED deposit row and saves that seller's
 * tokens, then opens the screen and polls until the figures from the server reach the views.
 */
package com.calbetro.probasilive.wallet;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.work_center.Platform_policy_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;

@RunWith(RobolectricTestRunner.class)
public class SellerCentreTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The port comes from the api.port system property and defaults to 18089, so it can be
        // moved without editing the test.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void policyScreenShowsTheSellersProgressToTheNextMilestone() {
        Store st = server.store();
        // The nanoTime suffix makes the external id differ on every run, so a repeated run never
        // meets a user that already exists in the store.
        Store.User seller = st.createUser("google", "s-" + System.nanoTime(), null, "Seller");
        seller.role = "DIAMOND_SELLER";
        st.insert("sellerDeposits", o("seller_id", seller.id, "status", "APPROVED", "diamonds", 20000L));
        Map<String, Object> t = st.issueTokens(seller);
        Context ctx = RuntimeEnvironment.getApplication();
        // Tokens go into TokenStore before setupActivity, so the screen's requests go out as this
        // seller.
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), seller.shortId);

        Platform_policy_Activity a = Robolectric.setupActivity(Platform_policy_Activity.class);
        // The total arrives asynchronously, so the test polls until 20000 diamonds show with a
        // grouping comma. It then expects the progress bar at 20 and exactly one row in the policy
        // list.
        waitFor(() -> text(a, R.id.totalPurchasedTv).equals("20,000"));
        assertEquals(20, ((ProgressBar) a.findViewById(R.id.policyProgressBar)).getProgress());
        assertEquals(1, a.policyAdapter.getItemCount());
    }
}
