/*
 * Builds a tabbed item store. onCreate filters storeTabs by server feature flags into visibleTabs,
 * inflates one tab view per visible row, and ties tab i to pager page i in both directions. It
 * pre-selects the category named in the intent and finally loads the user profile. The
 * My_Bag_Activity subclass reuses this code: it gets a different title and no room-lock tab.
 * selectTab restyles every tab and posts a task on the chosen tab view.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.network.AppConfigManager;

import com.calbetro.probasilive.network.UserRepository;

import unnamed.DispatchRunnable4;
import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.ItemClickListener2;
import unnamed.MyProfileCallback;
import unnamed.ResourceIds;
import unnamed.StorePagerAdapter;
import unnamed.StringResources;
import unnamed.TierClickListener;
import unnamed.ViewIds;

/**
 * Item store. Each tab maps to a backend store category.
 */
public class Item_Store_Activity extends BaseActivity {

    /** {category, displayed tab title}. */
    public static final Object[][] storeTabs = {
            {"FRAME", StringResources.store_tab_frame},
            {"KING", StringResources.store_tab_king},
            {"CROWN", StringResources.store_tab_crown},
            {"VVIP", StringResources.store_tab_vvip},
            {"VIP", StringResources.store_tab_vip},
            {"VEHICLE", StringResources.store_tab_entry},
            {"THEME", StringResources.store_tab_theme},
            {"CHAT_BUBBLE", StringResources.store_tab_chat_bubble},
            {"ROOM_LOCK", StringResources.room_lock}
    };
    /**
     * Text colour for tabs that are not selected; the selected tab uses white.
     */
    public static final int inactiveTabColor = Color.parseColor("#4A4D5E");
    public LinearLayout tabRow;
    public HorizontalScrollView tabScrollView;
    public TextView balanceText;
    public UserRepository userRepository;
    /** The rows of storeTabs whose store flag is on; tab and page i show visibleTabs[i]. */
    public final java.util.List<Object[]> visibleTabs = new java.util.ArrayList<>();

    /** The server flag that switches a category's tab on or off; null for tabs that are always shown. */
    public static String tabFlag(String category) {
        // Example: FRAME, CHAT_BUBBLE and ROOM_LOCK fall to the default case and return null, so
        // they are shown no matter what the server flags say.
        switch (category) {
            case "KING": return "storeKing";
            case "CROWN": return "storeCrown";
            case "VVIP": return "storeVvip";
            case "VIP": return "storeVip";
            case "VEHICLE": return "storeEntry";
            case "THEME": return "storeTheme";
            default: return null;
        }
    }

    /**
     * Highlights the selected tab.
     */
    public final void selectTab(int index) {
        // Every child must be inflated from item_store_tab, because both the text view and the
        // line view are looked up without null checks.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView text = (TextView) tabRow.getChildAt(i).findViewById(ViewIds.storeTabTextId);
            boolean active = i == index;
            text.setTextColor(active ? Color.WHITE : inactiveTabColor);
            text.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            tabRow.getChildAt(i).findViewById(ViewIds.storeTabLineId)
                    .setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
        // index must lie between 0 and the child count minus one; otherwise getChildAt returns
        // null.
        View selected = tabRow.getChildAt(index);
        // post defers the task until the view's message queue runs, which is after the current
        // layout pass.
        selected.post(new DispatchRunnable4(this, selected, (byte) 25));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_item_store);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 16));

        // Kept in a field so that the profile can be loaded at the end of onCreate.
        userRepository = new UserRepository(this);
        tabScrollView = (HorizontalScrollView) findViewById(ViewIds.storeTabScrollId);
        tabRow = findViewById(ViewIds.storeTabRowId);
        balanceText = findViewById(ViewIds.storeBalanceId);
        ((TextView) findViewById(ViewIds.storeTitleId)).setText(
                this instanceof My_Bag_Activity ? StringResources.my_bag : StringResources.item_store);

        findViewById(ViewIds.storeBackId).setOnClickListener(new ItemClickListener2(this, (byte) 16));

        AppConfigManager config = AppConfigManager.get(this);
        for (Object[] tab : storeTabs) {
            String flag = tabFlag((String) tab[0]);
            // The room lock is bought on its own page (RoomLockFragment); the bag has no such page.
            if ("ROOM_LOCK".equals(tab[0]) && this instanceof My_Bag_Activity) continue;
            // Example: with storeVip off, the VIP row is skipped and every later row moves up one
            // position in both the tabs and the pages.
            if (flag == null || config.isFeatureOn(flag)) visibleTabs.add(tab);
        }
        ViewPager2 pager = findViewById(ViewIds.storePagerId);
        pager.setAdapter(new StorePagerAdapter(this, this, (byte) 0));
        LayoutInflater inflater = LayoutInflater.from(this);
        // Tab i is built from visibleTabs[i] and pages the pager to position i, so the order of
        // visibleTabs fixes both.
        for (int i = 0; i < visibleTabs.size(); i++) {
            View tab = inflater.inflate(ResourceIds.item_store_tab, tabRow, false);
            ((TextView) tab.findViewById(ViewIds.storeTabTextId)).setText(((int) visibleTabs.get(i)[1]));
            tab.setOnClickListener(new TierClickListener(pager, i, (byte) 0));
            tabRow.addView(tab);
        }
        // Fires for both swipes and tab taps, so the highlight always follows the current page.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) { selectTab(position); }
        });
        // Pre-select the category passed in the intent extra.
        String requested = getIntent().getStringExtra("category");
        // An absent or unknown category keeps the pager on page 0. Example: with storeKing off,
        // "VIP" matches at index 3 (after FRAME, CROWN and VVIP).
        int initialTab = 0;
        for (int i = 0; requested != null && i < visibleTabs.size(); i++) {
            if (requested.equals(visibleTabs.get(i)[0])) initialTab = i;
        }
        if (initialTab > 0) pager.setCurrentItem(initialTab, false);
        // Called directly so that the highlight is set now, including for tab 0, where no page
        // change is requested.
        selectTab(initialTab);

        // Loads the profile last, once the tabs and the pager are in place; MyProfileCallback
        // receives the result.
        userRepository.loadMyProfile(true, new MyProfileCallback(this));
    }
}
