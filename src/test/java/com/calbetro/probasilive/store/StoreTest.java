/*
 * Tests the store screens against the in-process API server. It covers buying, equipping and
 * removing the VIP tier, a purchase the wallet can't cover, package screens that each list one
 * tier, and SVGA movies fetched from the server. Each test signs in a fresh user whose wallet and
 * items live in the server's store, so assertions can read both the screen and the store. row()
 * lays a list out at a fixed size and returns a bound row; RoomPerksTest uses it too.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.King_Package_Activity;
import com.calbetro.probasilive.activity.Crown_Activity;
import com.calbetro.probasilive.activity.Live_Entry_Animation_Activity;
import com.calbetro.probasilive.activity.My_Reward_Rule_Activity;
import com.calbetro.probasilive.activity.VVip_Package_Activity;
import com.calbetro.probasilive.activity.Vip_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.StoreModels;
import com.calbetro.probasilive.network.room.ApiClient;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.IdRes;
import unnamed.StoreItemViewHolder;
import unnamed.StoreItemsActivity;
import unnamed.SvgaLoader;
import unnamed.ViewIds;

/** The store screens against the API replacement: buying and equipping a tier, the tier screens, an entry animation preview. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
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
        // A nanoTime-suffixed id gives each test an empty inventory, so items bought elsewhere do
        // not show as owned.
        me = st.createUser("google", "store-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    static StoreItemViewHolder row(RecyclerView list, int i) {
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null. Calling this again after a change returns
        // the rebound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return (StoreItemViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    private Vip_Activity openVip() {
        Vip_Activity vip = Robolectric.buildActivity(Vip_Activity.class).setup().get();
        // The items and the balance both arrive asynchronously, so both are waited for before a
        // test reads the screen.
        waitFor(() -> !vip.items.isEmpty() && ((TextView) vip.findViewById(ViewIds.storeBalanceId)).length() > 0);
        return vip;
    }

    @Test
    public void buyingVipSpendsDiamondsAndEquipsIt_thenRemoveUnequips() {
        me.wallets.put("DIAMOND", 5000L);
        Vip_Activity vip = openVip();
        // The balance is shown with grouping separators: a wallet of 5000 reads "5,000".
        waitFor(() -> "5,000".equals(((TextView) vip.findViewById(ViewIds.storeBalanceId)).getText().toString()));
        StoreItemViewHolder vh = row(vip.itemList, 0);
        assertEquals("VIP", vh.nameText.getText().toString());
        assertEquals("3,000", vh.priceText.getText().toString());

        vh.actionView.performClick();
        // Buying at 3,000 from 5,000 leaves 2,000, and the same purchase equips item 7 in the VIP
        // slot.
        waitFor(() -> ((StoreModels.StoreItem) vip.items.get(0)).owned
                && "2,000".equals(((TextView) vip.findViewById(ViewIds.storeBalanceId)).getText().toString()));
        assertEquals(2000L, me.wallet("DIAMOND"));
        assertEquals(Integer.valueOf(7), me.equipped.get("VIP"));
        // The row is fetched again because the list rebinds after the purchase; its action then
        // offers removal.
        vh = row(vip.itemList, 0);
        assertEquals(vip.getString(unnamed.StringResources.store_remove), vh.actionText.getText().toString());

        // A second click unequips only: the VIP slot is cleared while the item stays owned.
        vh.actionView.performClick();
        waitFor(() -> !((StoreModels.StoreItem) vip.items.get(0)).isEquipped);
        assertNull(me.equipped.get("VIP"));
        assertTrue("still owned", ((StoreModels.StoreItem) vip.items.get(0)).owned);
    }

    @Test
    public void tooFewDiamondsBuysNothing() {
        me.wallets.put("DIAMOND", 100L);
        Vip_Activity vip = openVip();
        row(vip.itemList, 0).actionView.performClick();
        // Waiting for loading to end lets the refused purchase come back before checking that the
        // wallet, inventory and row are unchanged.
        waitFor(() -> !vip.loading);
        assertEquals(100L, me.wallet("DIAMOND"));
        assertTrue(me.items.isEmpty());
        assertFalse(((StoreModels.StoreItem) vip.items.get(0)).owned);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not enough diamonds"));
    }

    @Test
    public void eachPackageScreenListsItsTier() {
        for (Class<? extends StoreItemsActivity> c : List.of(Crown_Activity.class, King_Package_Activity.class, VVip_Package_Activity.class)) {
            StoreItemsActivity a = Robolectric.buildActivity(c).setup().get();
            waitFor(() -> !a.items.isEmpty());
            assertEquals(1, a.items.size());
            // Each screen's single item, upper-cased, must match the store name that screen
            // reports.
            assertEquals(a.getStoreName(), ((StoreModels.StoreItem) a.items.get(0)).name.toUpperCase());
        }
        // My_Reward_Rule_Activity is also opened here and checked only for a shown main view.
        assertTrue(Robolectric.setupActivity(My_Reward_Rule_Activity.class).findViewById(IdRes.main).isShown());
    }

    @Test
    public void anEntryAnimationPreviewPlaysItsMovie() {
        Live_Entry_Animation_Activity entry = Robolectric.buildActivity(Live_Entry_Animation_Activity.class).setup().get();
        // Two entry animations are listed; row 1 is the sports car the comment below describes.
        waitFor(() -> entry.items.size() == 2);
        // The sports car's animation is an SVGA movie of 40 frames that the server holds. The
        // preview loops it; Robolectric ends an endless animator after its first repeat.
        row(entry.itemList, 1).itemView.performClick();
        android.app.Dialog preview = ShadowDialog.getLatestDialog();
        SVGAImageView svga = preview.findViewById(ViewIds.previewSvgaId);
        // Frames count from 0, so a movie of 40 frames gives 39 as the highest onStep frame.
        int[] seen = new int[3]; // last frame, repeats, finishes
        svga.setCallback(new SVGACallback() {
            @Override public void onPause() {}
            @Override public void onFinished() { seen[2]++; }
            @Override public void onRepeat() { seen[1]++; }
            @Override public void onStep(int frame, double percentage) { seen[0] = Math.max(seen[0], frame); }
        });
        waitFor(() -> seen[2] == 1);
        assertEquals(39, seen[0]);
        assertEquals(1, seen[1]);
        // Clicking the preview's root view closes the dialog.
        preview.findViewById(ViewIds.previewRootId).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void aMovieAViewAsksForIsFetchedParsedAndShownThere() {
        // A frame, a badge or a store row on a screen asks SvgaLoader for its movie by URL.
        android.app.Activity ctx = Robolectric.setupActivity(My_Reward_Rule_Activity.class);
        SVGAImageView view = new SVGAImageView(ctx);
        View placeholder = new View(ctx);
        ctx.addContentView(view, new android.view.ViewGroup.LayoutParams(100, 100));
        String url = ApiClient.UPLOADS_URL + "store/car.svga";
        SvgaLoader.getInstance(ctx).load(url, view, placeholder, false, true, null);
        // The movie is fetched and parsed asynchronously; a drawable on the view means it has been
        // shown there.
        waitFor(() -> view.getDrawable() != null);
        // Once the movie is shown, the loader hides the placeholder.
        assertEquals(View.GONE, placeholder.getVisibility());
        // The parsed movie is kept in the loader's cache, keyed by its URL.
        assertTrue(SvgaLoader.getInstance(ctx).cache.get(url) != null);
    }
}
