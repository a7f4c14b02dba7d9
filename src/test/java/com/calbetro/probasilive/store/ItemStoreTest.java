/*
 * Runs the item store, its room lock page and the bag (My_Bag_Activity, used through the
 * Item_Store_Activity type) against a stub server that the whole class shares. Before each test a
 * new user is signed in; tests seed that user's items and wallets directly in the store objects
 * and later read results back from the same objects. tabs reads the category key from visibleTabs,
 * page finds a tab fragment by category, and cell forces a layout so that a list row's view holder
 * exists. A test can switch off the storeKing flag in the server's app-config, and it is set back
 * to true after each test.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.activity.My_Bag_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.StoreModels;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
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
import unnamed.RoomLockFragment;
import unnamed.StoreTabFragment;
import unnamed.StoreViewHolder;
import unnamed.ViewIds;

/** The item store's tabs, its room lock page and the bag against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ItemStoreTest {
    /**
     * Static because it is started once for the class, on api.port or 18089.
     */
    static ApiServer server;
    Store st;
    Store.User me;
    Context app;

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
        me = st.createUser("google", "bag-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        app = RuntimeEnvironment.getApplication();
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @After
    public void flagsBack() {
        // Sets storeKing back to true, so a test that switched it off does not hide the KING tab
        // in the next one.
        features().addProperty("storeKing", true);
    }

    /**
     * Returns the features object held in the server's store data; adding a property here changes
     * what the next config fetch returns.
     */
    JsonObject features() {
        return st.data("app-config").getAsJsonObject().getAsJsonObject("features");
    }

    static List<String> tabs(Item_Store_Activity store) {
        List<String> out = new ArrayList<>();
        // Element 0 of each tab entry is its category key, such as "FRAME" or "ROOM_LOCK".
        for (Object[] tab : store.visibleTabs) out.add((String) tab[0]);
        return out;
    }

    StoreTabFragment page(Item_Store_Activity store, String category) {
        for (Fragment f : store.getSupportFragmentManager().getFragments())
            if (f instanceof StoreTabFragment && category.equals(((StoreTabFragment) f).category)) return (StoreTabFragment) f;
        return null;
    }

    static StoreViewHolder cell(RecyclerView list, int i) {
        // Measuring the list at exactly 1080 by 2000 and laying it out makes it bind its rows;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return (StoreViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void aStoreFlagOffHidesItsTab() {
        features().addProperty("storeKing", false);
        boolean[] done = {false};
        // The config is refreshed and the test waits for its callback before building the store,
        // so the screen is built from the flag turned off.
        AppConfigManager.get(app).refresh(cfg -> done[0] = true);
        waitFor(() -> done[0]);

        Item_Store_Activity store = Robolectric.buildActivity(Item_Store_Activity.class).setup().get();
        assertFalse(tabs(store).contains("KING"));
        assertTrue(tabs(store).contains("CROWN"));
        // The tab row holds one view per visible tab, so hidden tabs leave no empty slot.
        assertEquals(store.visibleTabs.size(), ((android.widget.LinearLayout) store.findViewById(ViewIds.storeTabRowId)).getChildCount());
    }

    @Test
    public void anItemBoughtIsInTheBagAndEquipsFromThere() {
        // The Gold frame, owned for a week and not worn.
        me.items.put(1, Store.inDays(7));

        // The bag screen reuses the store layout, with the "my bag" title.
        Item_Store_Activity bag = Robolectric.buildActivity(My_Bag_Activity.class).setup().get();
        assertEquals(bag.getString(unnamed.StringResources.my_bag), ((TextView) bag.findViewById(ViewIds.storeTitleId)).getText().toString());
        waitFor(() -> page(bag, "FRAME") != null && !page(bag, "FRAME").items.isEmpty());
        StoreTabFragment frames = page(bag, "FRAME");
        assertEquals(1, frames.items.size());
        assertEquals("Gold frame", ((StoreModels.StoreItem) frames.items.get(0)).name);

        // The first click equips the frame, recorded on the server as FRAME=1 and on the item; the
        // second click unequips it, removing the FRAME entry.
        cell(frames.recyclerView, 0).actionButton.performClick();
        waitFor(() -> Integer.valueOf(1).equals(me.equipped.get("FRAME")) && ((StoreModels.StoreItem) frames.items.get(0)).isEquipped);
        cell(frames.recyclerView, 0).actionButton.performClick();
        waitFor(() -> !((StoreModels.StoreItem) frames.items.get(0)).isEquipped);
        assertEquals(null, me.equipped.get("FRAME"));
    }

    @Test
    public void aPriceOptionPickedFromTheItemsMenuIsKept() {
        Item_Store_Activity store = Robolectric.buildActivity(Item_Store_Activity.class).setup().get();
        waitFor(() -> page(store, "FRAME") != null && !page(store, "FRAME").items.isEmpty());
        StoreTabFragment frames = page(store, "FRAME");
        // The Gold frame has two price options (ClickDispatcher kind 19 lists them).
        cell(frames.recyclerView, 0).selectContainer.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        menu.getMenu().performIdentifierAction(1, 0);
        // After the first menu entry is chosen, priceSelections maps 1 to 1.
        assertEquals(Integer.valueOf(1), frames.priceSelections.get(1));
    }

    @Test
    public void anExpiredItemShowsExpiredAndIsBoughtAgain() {
        me.wallets.put("DIAMOND", 1000L);
        // An expiry one minute in the past makes the owned item expired, so its cell offers "buy
        // now".
        me.items.put(1, java.time.Instant.now().minusSeconds(60).toString());
        Item_Store_Activity bag = Robolectric.buildActivity(My_Bag_Activity.class).setup().get();
        waitFor(() -> page(bag, "FRAME") != null && !page(bag, "FRAME").items.isEmpty());
        StoreTabFragment frames = page(bag, "FRAME");
        StoreViewHolder cell = cell(frames.recyclerView, 0);
        assertEquals(bag.getString(unnamed.StringResources.store_expired), cell.validityText.getText().toString());
        assertEquals(bag.getString(unnamed.StringResources.store_buy_now), cell.actionButton.getText().toString());

        cell.actionButton.performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Buying again needs the confirm dialog's positive button.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((StoreModels.StoreItem) frames.items.get(0)).owned);
        // 1000 diamonds leave 700 after the purchase, so 300 was charged, and the new expiry lies
        // more than 6 days ahead.
        assertEquals("the 7-day price", 700L, me.wallet("DIAMOND"));
        assertTrue(java.time.Instant.parse(me.items.get(1)).isAfter(java.time.Instant.now().plusSeconds(6 * 86400)));
    }

    @Test
    public void theRoomLockTabBuysALockOnce() {
        me.wallets.put("DIAMOND", 1000L);
        Item_Store_Activity store = Robolectric.buildActivity(Item_Store_Activity.class).setup().get();
        android.widget.LinearLayout row = store.findViewById(ViewIds.storeTabRowId);
        // Tab views sit in the same order as visibleTabs, so the index of "ROOM_LOCK" picks its
        // button.
        row.getChildAt(tabs(store).indexOf("ROOM_LOCK")).performClick();
        RoomLockFragment[] lock = {null};
        // The loop keeps the last RoomLockFragment found, and the wait ends once its lock offer
        // has loaded.
        waitFor(() -> {
            for (Fragment f : store.getSupportFragmentManager().getFragments()) if (f instanceof RoomLockFragment) lock[0] = (RoomLockFragment) f;
            return lock[0] != null && lock[0].roomLock != null;
        });
        assertEquals("Room lock", lock[0].titleText.getText().toString());
        lock[0].buyButton.performClick();
        waitFor(() -> lock[0].owned);
        // 1000 minus 500 leaves 500, and item 11 is now among the user's items.
        assertEquals(500L, me.wallet("DIAMOND"));
        assertTrue(me.items.containsKey(11));
        // A second click on an owned lock charges nothing, so the wallet stays at 500.
        lock[0].buyButton.performClick();
        assertEquals(500L, me.wallet("DIAMOND"));
        assertFalse("the bag has no room lock page", tabs(Robolectric.buildActivity(My_Bag_Activity.class).setup().get()).contains("ROOM_LOCK"));
    }
}
