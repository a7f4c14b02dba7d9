/*
 * Checks the recharge-from-reseller screen against an API server started once for the class.
 * Before each test, a seller with a WhatsApp number and a plain user are created, and the plain
 * user's tokens are saved so the screen speaks as that user. The test searches, waits for the
 * adapter to hold the one match, lays out the window, and clicks that row's WhatsApp button to
 * capture the started intent.
 */
package com.calbetro.probasilive.wallet;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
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

import stubs.api.ApiServer;
import stubs.api.Store;

import unnamed.ResellerViewHolder;

/** Recharge from a reseller: the server's resellers are listed, a search narrows them, WhatsApp opens wa.me. */
@RunWith(RobolectricTestRunner.class)
public class ResellerScreenTest {
    static ApiServer server;
    Store st;
    Store.User me, seller;

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        seller = st.createUser("google", "s-" + System.nanoTime(), null, "Rahim Seller");
        // The DIAMOND_SELLER role and a WhatsApp number are what the screen needs to show this
        // user as a reseller with a contact button.
        seller.role = "DIAMOND_SELLER";
        seller.whatsapp = "01712345678";
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void aSearchedResellerOpensWhatsApp() {
        Recharge_from_Reseller_Activity a = Robolectric.setupActivity(Recharge_from_Reseller_Activity.class);
        // The lowercase search must still match the seller's capitalised display name.
        a.searchInput.setText("rahim");
        a.findViewById(unnamed.ViewIds.searchIconId).performClick();
        // The wait needs exactly one reseller, and it must be the seller made for this test.
        waitFor(() -> a.resellerAdapter.resellers.size() == 1);
        assertEquals(seller.id, a.resellerAdapter.resellers.get(0).id);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The decor view is laid out at a fixed size so that the reseller list creates the row
        // clicked below.
        root.layout(0, 0, 1080, 1920);
        ResellerViewHolder row = (ResellerViewHolder) ((androidx.recyclerview.widget.RecyclerView) a.findViewById(unnamed.ViewIds.resellerListId)).findViewHolderForAdapterPosition(0);
        row.whatsapp.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The link is expected to start with the stored number with 88 placed in front of it. The
        // data string is passed as the message so a failure shows what opened.
        assertTrue(open.getDataString(), open.getDataString().startsWith("https://wa.me/8801712345678"));
        assertEquals(View.GONE, a.emptyText.getVisibility());
    }
}
