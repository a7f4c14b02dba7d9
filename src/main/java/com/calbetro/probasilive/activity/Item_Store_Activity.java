package com.calbetro.probasilive.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.network.UserRepository;

import unnamed.BaseActivity;
import unnamed.DispatchRunnable4;
import unnamed.DispatchingHandler;
import androidx.activity.EdgeToEdge;
import unnamed.ItemClickListener2;
import unnamed.MyProfileCallback;
import unnamed.PageChangeCallback;
import unnamed.ResourceIds;
import unnamed.StorePagerAdapter;
import unnamed.StringResources;
import unnamed.TierClickListener;
import unnamed.ViewIds;
import unnamed.ViewInsetsHelper;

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
            {"CHAT_BUBBLE", StringResources.store_tab_chat_bubble}
    };
    /**
     * Text colour for unselected tabs; the selected tab uses white.
     */
    public static final int inactiveTabColor = Color.parseColor("#4A4D5E");
    public LinearLayout tabRow;
    public HorizontalScrollView tabScrollView;
    public TextView balanceText;
    public UserRepository userRepository;

    /**
     * Highlights the selected tab.
     */
    public final void selectTab(int index) {
        // Every child of tabRow must come from item_store_tab, and index must be within 0 to
        // childCount-1.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            TextView text = (TextView) tabRow.getChildAt(i).findViewById(ViewIds.storeTabTextId);
            boolean active = i == index;
            text.setTextColor(active ? Color.WHITE : inactiveTabColor);
            text.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            tabRow.getChildAt(i).findViewById(ViewIds.storeTabLineId)
                    .setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
        View selected = tabRow.getChildAt(index);
        // Posting defers this work until after the pending layout pass.
        selected.post(new DispatchRunnable4(this, selected, (byte) 25));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_item_store);
        ViewInsetsHelper.setListener(findViewById(ViewIds.main), new DispatchingHandler((byte) 16));

        userRepository = new UserRepository(this);
        tabScrollView = (HorizontalScrollView) findViewById(ViewIds.storeTabScrollId);
        tabRow = findViewById(ViewIds.storeTabRowId);
        // The title set below switches to "My Bag" when this is a My_Bag_Activity.
        balanceText = findViewById(ViewIds.storeBalanceId);
        ((TextView) findViewById(ViewIds.storeTitleId)).setText(
                this instanceof My_Bag_Activity ? StringResources.my_bag : StringResources.item_store);

        findViewById(ViewIds.storeBackId).setOnClickListener(new ItemClickListener2(this, (byte) 16));

        ViewPager2 pager = findViewById(ViewIds.storePagerId);
        pager.setAdapter(new StorePagerAdapter(this, this, (byte) 0));
        LayoutInflater inflater = LayoutInflater.from(this);
        // Tab i is built from storeTabs[i] and pages the pager to position i, so the order of
        // storeTabs fixes both.
        for (int i = 0; i < storeTabs.length; i++) {
            View tab = inflater.inflate(ResourceIds.item_store_tab, tabRow, false);
            ((TextView) tab.findViewById(ViewIds.storeTabTextId)).setText(((int) storeTabs[i][1]));
            tab.setOnClickListener(new TierClickListener(pager, i, (byte) 0));
            tabRow.addView(tab);
        }
        pager.d(new PageChangeCallback(this, (byte) 5));
        // Pre-select the category passed in the intent extra.
        String requested = getIntent().getStringExtra("category");
        int initialTab = 0;
        // A missing or unknown category keeps tab 0.
        for (int i = 0; requested != null && i < storeTabs.length; i++) {
            if (requested.equals(storeTabs[i][0])) initialTab = i;
        }
        if (initialTab > 0) pager.f(initialTab, false);
        // The highlight is applied for every starting tab, including tab 0.
        selectTab(initialTab);

        userRepository.loadMyProfile(true, new MyProfileCallback(this));
    }
}
