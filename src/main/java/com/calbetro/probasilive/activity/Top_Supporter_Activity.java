/*
 * Top-supporter ranking for one user, split into daily, weekly and monthly pages in a ViewPager2.
 * The tab rows, their labels and their underline views are held in three parallel arrays, indexed
 * 0 to 2 in that order. Tapping a row scrolls the pager, and a PagerCallback registered with this
 * activity follows page changes. selectTab recolours the tabs for a given position. It is first
 * called with 0, so the daily tab starts selected.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.SupporterPagerAdapter;
import unnamed.ColorIds;
import unnamed.DispatchHandler;
import unnamed.ResourceIds;
import unnamed.PagerCallback;
import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;

public class Top_Supporter_Activity extends BaseActivity {

    public TextView[] tabTexts;
    public View[] tabLines;

    /**
     * Three periods, in the same order as the tab arrays below.
     */
    public static final String[] PERIODS = {"daily", "weekly", "monthly"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_top_supporter);

        View mainView = findViewById(ViewIds.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 20);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        final String userId = getIntent().getStringExtra("user_id");
        // Without a user id the screen closes before any view is wired or the adapter is created.
        if (userId == null || userId.isEmpty()) { finish(); return; }

        findViewById(ViewIds.supporterBackId).setOnClickListener(v -> finish());

        tabTexts = new TextView[]{
                findViewById(ViewIds.tabDailyTextId),
                findViewById(ViewIds.tabWeeklyTextId),
                findViewById(ViewIds.tabMonthlyTextId)
        };
        tabLines = new View[]{
                findViewById(ViewIds.tabDailyLineId),
                findViewById(ViewIds.tabWeeklyLineId),
                findViewById(ViewIds.tabMonthlyLineId)
        };

        View[] tabLayouts = {
                findViewById(ViewIds.tabDailyId),
                findViewById(ViewIds.tabWeeklyId),
                findViewById(ViewIds.tabMonthlyId)
        };

        ViewPager2 pager = findViewById(ViewIds.supporterPagerId);
        pager.setAdapter(new SupporterPagerAdapter(this, userId));
        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 both
        // stay built, so switching tabs does not rebuild a page.
        pager.setOffscreenPageLimit(2);

        for (int i = 0; i < tabLayouts.length; i++) {
            // Each pass gets its own final copy, because the lambda cannot capture the changing
            // loop variable i.
            final int pos = i;
            tabLayouts[i].setOnClickListener(v -> pager.setCurrentItem(pos, true));
        }

        pager.registerOnPageChangeCallback(new PagerCallback(this, (byte) 9));

        selectTab(0);
    }

    /**
     * Assumes tabTexts and tabLines have the same length. For example, pos 1 makes the weekly
     * label white and shows its line, while the other two labels turn steel grey and their lines
     * hide. INVISIBLE keeps their space, so the row does not shift. A pos outside 0 to 2 leaves
     * every tab unselected.
     */
    public final void selectTab(int pos) {
        int white = getColor(ColorIds.white);
        int grey  = getColor(ColorIds.steel_gray);
        for (int i = 0; i < tabTexts.length; i++) {
            boolean on = i == pos;
            tabTexts[i].setTextColor(on ? white : grey);
            tabLines[i].setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
