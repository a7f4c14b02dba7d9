/*
 * Exercises store items inside voice rooms, using the in-process API server and an RTM broker
 * started on its own port. Tests put items straight into the user's server-side inventory, create
 * a room through the app's ChatRelay service, and open Voice_room_Activity with the room's id.
 * Signing in as a second user shows what a visitor sees of the owner's choices. After the class,
 * both servers stop and the app's static RTM login state is reset.
 */
package com.calbetro.probasilive.store;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Package_Theme_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.custom.SvipDetailView;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.model.StoreModels;
import com.calbetro.probasilive.room.ThemeView;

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
import stubs.rtm.RtmBroker;
import unnamed.ChatRelay;
import unnamed.DecorItemView;
import unnamed.DecorViewModel;
import unnamed.MultiTypeAdapter2;
import unnamed.ChatSession;
import unnamed.IdRes;
import unnamed.RtmSession;
import unnamed.ViewIds;

/** What store items do in a voice room: the owner's theme is the room's background, and an owned one is listed and used as the host's theme sheet does; an SVIP tier's sheet shows its perks. */
@RunWith(RobolectricTestRunner.class)
public class RoomPerksTest {
    static ApiServer server;
    static RtmBroker broker;
    Store st;
    Store.User me;

    @BeforeClass
    public static void start() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        broker = RtmBroker.start(Integer.getInteger("rtm.port", 18090));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        broker.close();
        // The app keeps its RTM login for the process; the next test class is another process.
        ChatSession.loggedIn = false;
        RtmSession.instance = null;
    }

    @Before
    public void signIn() {
        st = server.store();
        // Each test signs in a new user, who then owns any room myRoom creates.
        me = signInAs(st.createUser("google", "me" + System.nanoTime(), null, "Me"));
    }

    /**
     * Issues tokens for the user and saves them, so later app requests are made as that user.
     * Returning the user lets it wrap createUser directly.
     */
    Store.User signInAs(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
        return u;
    }

    /**
     * Creates the room with a blocking execute call on the test thread, so it exists on the server
     * before any screen opens. It belongs to whoever is signed in at that moment.
     */
    String myRoom() throws Exception {
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "VOICE";
        req.name = "Mine";
        req.seatCount = 8;
        return new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
    }

    Voice_room_Activity enter(String roomId) {
        Voice_room_Activity a = Robolectric.buildActivity(Voice_room_Activity.class, new Intent().putExtra("ROOM_ID", roomId)).setup().get();
        // Setup starts the room load; checking the id as well keeps data for any other room from
        // passing the wait.
        waitFor(() -> a.roomData != null && roomId.equals(a.roomData.roomId));
        return a;
    }

    @Test
    public void aThemeEquippedIsTheBackgroundOfMyRoom() throws Exception {
        // Item 5 is the theme these tests equip; equipping it puts 5 in the user's THEME slot.
        me.items.put(5, Store.inDays(7));
        String roomId = myRoom();
        Package_Theme_Activity themes = Robolectric.buildActivity(Package_Theme_Activity.class).setup().get();
        waitFor(() -> !themes.items.isEmpty());
        // Uses StoreTest's row helper to lay out the list and click the first item's action, which
        // equips the theme.
        StoreTest.row(themes.itemList, 0).actionView.performClick();
        waitFor(() -> ((StoreModels.StoreItem) themes.items.get(0)).isEquipped);
        assertEquals(Integer.valueOf(5), me.equipped.get("THEME"));

        // Switching to a new visitor before entering shows that the background comes from the room
        // owner's equipped theme, not the viewer's.
        signInAs(st.createUser("google", "v" + System.nanoTime(), null, "Viewer"));
        ThemeView theme = enter(roomId).findViewById(ViewIds.roomThemeViewId);
        waitFor(() -> theme.currentUrl != null);
        // The view ends up pointing at the theme's image under the server's uploads path.
        assertTrue(theme.currentUrl.endsWith("/uploads/store/theme-night.png"));
        assertEquals(View.VISIBLE, theme.mainImage.getVisibility());
    }

    @Test
    public void anOwnedThemeIsListedAndUsedAsTheHostsThemeSheetDoes() throws Exception {
        me.items.put(5, Store.inDays(7));
        Voice_room_Activity host = enter(myRoom());
        // The theme sheet's list (VoiceRoomToolHandler's my_theme) without its sheet layout.
        java.util.ArrayList items = new java.util.ArrayList();
        MultiTypeAdapter2[] adapter = new MultiTypeAdapter2[1];
        adapter[0] = new MultiTypeAdapter2(host, items, new DecorViewModel(host, items, adapter, null, null, null, (byte) 0));
        RecyclerView themes = new RecyclerView(host);
        themes.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        themes.setAdapter(adapter[0]);
        // loadInventory2 fills the items from the user's inventory; the wait passes once the
        // single owned theme is in the adapter.
        host.loadInventory2(items, adapter[0], null, themes, null);
        waitFor(() -> adapter[0].getItemCount() == 1);
        DecorItemView row = (DecorItemView) laidOut(themes).findViewHolderForAdapterPosition(0);
        // The owned but unequipped theme offers Use, and clicking it equips item 5 as THEME on the
        // server.
        assertEquals("Use", row.applyButton.getText().toString());
        row.useButton.performClick();
        waitFor(() -> Integer.valueOf(5).equals(me.equipped.get("THEME")));
    }

    /**
     * A RecyclerView built in code or shown in a dialog has no size here until it is measured, so
     * findViewHolderForAdapterPosition returns null. Measuring and laying it out at a fixed 1080
     * by 1920 binds the rows in view.
     */
    static RecyclerView laidOut(RecyclerView list) {
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theSvipSheetOpensAtMyTierAndShowsEachTiersPerks() throws Exception {
        // King, the second SVIP tier, is mine.
        me.items.put(10, Store.inDays(30));
        // Owning item 10 and holding it in the KING slot is what makes King the user's tier.
        me.equipped.put("KING", 10);
        Voice_room_Activity host = enter(myRoom());
        host.toolsBar.performClick();
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(IdRes.playStyleRecycler);
        // The tools grid may not show every cell at once, so each position is scrolled to and laid
        // out before its holder is read, until the cell labelled Svip is clicked.
        for (int p = 0; p < tools.getAdapter().getItemCount(); p++) {
            tools.scrollToPosition(p);
            View cell = laidOut(tools).findViewHolderForAdapterPosition(p).itemView;
            if ("Svip".equals(((TextView) cell.findViewById(ViewIds.toolLabel)).getText().toString())) { cell.performClick(); break; }
        }
        ViewPager2 pager = ShadowDialog.getLatestDialog().findViewById(ViewIds.svipViewPagerId);
        waitFor(() -> pager.getAdapter() != null);
        // Page 1 is King, the second tier, so the sheet opens at the user's own tier.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pages = laidOut((RecyclerView) pager.getChildAt(0));
        SvipDetailView king = (SvipDetailView) pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, king.mountsLayout.getVisibility());
        assertEquals(View.VISIBLE, king.roomFrameLayout.getVisibility());
        // Passing false jumps without a smooth scroll, so page 0 can be laid out and read at once.
        pager.setCurrentItem(0, false);
        SvipDetailView crown = (SvipDetailView) laidOut(pages).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, crown.exclusiveFrameLayout.getVisibility());
        assertEquals(View.GONE, crown.mountsLayout.getVisibility());

        // A perk row lists the tiers that grant it: both give an exclusive frame.
        crown.exclusiveFrameLayout.performClick();
        ViewPager2 perks = ShadowDialog.getLatestDialog().findViewById(ViewIds.privilegeViewPagerId);
        waitFor(() -> perks.getAdapter() != null);
        // The perks sheet opens on the page for the clicked perk, index 3.
        assertEquals(3, perks.getCurrentItem());
        laidOut((RecyclerView) perks.getChildAt(0));
        // Perk pages are fragments in the host's manager under the tag "f3", the form
        // FragmentStateAdapter uses for item 3. The page's fragment only exists after the pager
        // has been laid out.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("f3") != null);
        ViewGroup row = (ViewGroup) ((ViewGroup) host.getSupportFragmentManager().findFragmentByTag("f3").requireView()
                .findViewById(ViewIds.frameGridContainerId)).getChildAt(0);
        // In the first row of the frame grid, the cells at index 1 and 2 stand for tiers; only the
        // one holding a frame image grants the perk.
        assertNotNull(row.getChildAt(1).findViewById(ViewIds.frameImgId));
        assertNull(row.getChildAt(2).findViewById(ViewIds.frameImgId));
    }
}
