/*
 * Sets up a reward screen with two tabs, regular and activity, each made of a label and an
 * underline. onCreate binds the views, attaches RewardClickListener instances with different codes
 * to the question icon and to both tabs, and opens on the regular tab through selectRegularTab,
 * which styles the tabs and swaps a new MyRewardFragment into the fragment container.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.MyRewardFragment;
import unnamed.RewardClickListener;
import androidx.core.view.ViewCompat;

public class My_Reward_Activity extends BaseActivity {
    public static final int REGULAR_TAB_INDEX = 0;

    public LinearLayout regularTab, activityTab;
    public TextView regularText, activityText;
    public View regularLine, activityLine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_my_reward);
        View mainView = findViewById(IdRes.main);
        DispatchHandler insetsHandler = new DispatchHandler((byte) 21);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);

        regularTab = findViewById(IdRes.regularTab);      // layout id in the XML
        activityTab = findViewById(IdRes.activityTab);    // layout id in the XML
        regularText = findViewById(IdRes.regularText);
        activityText = findViewById(IdRes.activityText);
        regularLine = findViewById(IdRes.regularLine);
        activityLine = findViewById(IdRes.activityLine);

        ((ImageView) findViewById(IdRes.questionImageId)).setOnClickListener(new RewardClickListener(this, (byte) 0));

        // Called before the tab listeners are attached, so the screen opens with content already
        // showing.
        selectRegularTab();

        regularTab.setOnClickListener(new RewardClickListener(this, (byte) 1));

        activityTab.setOnClickListener(new RewardClickListener(this, (byte) 2));
    }

    /**
     * Bolds and whitens the regular label, dims the other one, shows only the regular underline,
     * then replaces whatever fragment sits in fragmentContainer. Each call builds a new
     * MyRewardFragment, so repeated calls recreate it.
     */
    public final void selectRegularTab() {
        regularText.setTypeface(null, Typeface.BOLD);
        regularText.setTextColor(getColor(ColorIds.white));
        activityText.setTypeface(null, Typeface.NORMAL);
        activityText.setTextColor(getColor(ColorIds.Ash_Blue));
        regularLine.setVisibility(View.VISIBLE);
        activityLine.setVisibility(View.GONE);
        androidx.fragment.app.FragmentManager fragMgr = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragTxn = fragMgr.beginTransaction();
        fragTxn.replace(IdRes.fragmentContainer, new MyRewardFragment());
        fragTxn.commit();
    }
}
