/*
 * Agency screen with two tabs, rewards and rank, that share one fragment container. onCreate marks
 * the rewards tab as selected: it gets the selected card background and white bold text. It also
 * places an AgencyRewardsFragment in the container. Tab clicks go to AgencyTabClickListener, built
 * with this activity and the tab's selector. The tab views are public fields, so listeners built
 * with this activity can reach them.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.DispatchHandler;
import unnamed.ResourceIds;
import unnamed.DrawableIds;
import unnamed.AgencyTabClickListener;
import unnamed.BaseActivity;
import unnamed.AgencyRewardsFragment;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;

public class Top_Agency_Probashi_Activity extends BaseActivity {

    public LinearLayout rewardsTab, rankTab;
    public TextView rewardsText, rankText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_top_agency_probashi);

        View mainView = findViewById(ViewIds.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 18);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        // ================= TABS =================
        rewardsTab = findViewById(ViewIds.invTabRewardsId);
        rankTab = findViewById(ViewIds.invTabRankId);
        rewardsText = findViewById(ViewIds.invTabRewardsTextId);
        rankText = findViewById(ViewIds.invTabRankTextId);

        //Default selected
        rewardsTab.setBackgroundResource(DrawableIds.my_rewards_selected_card);
        // Only the rewards tab is styled here, so the rank tab keeps the look its layout defines.
        rewardsText.setTextColor(getColor(android.R.color.white));
        rewardsText.setTypeface(null, Typeface.BOLD);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // This replace runs on every onCreate, including recreation, so the container holds a
        // fresh rewards fragment after each restart.
        transaction.replace(ViewIds.fragmentContainer, new AgencyRewardsFragment());
        transaction.commit();

        // Selector 0 goes with the rewards tab and 1 with the rank tab, matching the views they
        // are set on.
        rewardsTab.setOnClickListener(new AgencyTabClickListener(this, (byte) 0));

        rankTab.setOnClickListener(new AgencyTabClickListener(this, (byte) 1));
    }

}
