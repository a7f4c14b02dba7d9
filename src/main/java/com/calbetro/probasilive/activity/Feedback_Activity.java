package com.calbetro.probasilive.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a;
import androidx.fragment.app.s;

import unnamed.AppInit;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.FeedbackFormFragment;
import unnamed.FocusHelper;
import unnamed.InsetsHelper;
import unnamed.MyFeedbackFragment;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Feedback screen with two tabs: a form for sending feedback and a list of the user's own
 * feedback. Each tab is backed by a fragment found by its tag.
 */
public class Feedback_Activity extends BaseActivity {

    public LinearLayout feedbackTab;
    public LinearLayout myFeedbackTab;
    public TextView     feedbackText;
    public TextView     myFeedbackText;
    public View         feedbackLine;
    public View         myFeedbackLine;

    public boolean showingMine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInit.requireAuth(this);
        setContentView(ResourceIds.activity_feedback);
        InsetsHelper.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new FocusHelper((byte) 5));

        feedbackTab   = findViewById(ViewIds.feedbackTab);
        myFeedbackTab = findViewById(ViewIds.myFeedbackTab);
        feedbackText  = findViewById(ViewIds.feedbackText);
        myFeedbackText = findViewById(ViewIds.myFeedbackText);
        feedbackLine  = findViewById(ViewIds.feedbackLine);
        myFeedbackLine = findViewById(ViewIds.myFeedbackLine);

        findViewById(ViewIds.feedbackContainer);

        feedbackTab.setOnClickListener(v -> showTab(false));
        myFeedbackTab.setOnClickListener(v -> showTab(true));
        // Restores the selected tab after recreation. A first launch opens the form tab.
        showTab(savedInstanceState != null && savedInstanceState.getBoolean(KEY_MINE));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated screen reopens on the same tab.
        outState.putBoolean(KEY_MINE, showingMine);
    }

    /**
     * Restyles both tab headers, then shows the selected tab's fragment and hides the other one.
     */
    public final void showTab(boolean mine) {
        showingMine = mine;
        feedbackText.setTextColor(mine ? getColor(ColorIds.steel_gray) : Color.WHITE);
        feedbackText.setTypeface(null, mine ? Typeface.NORMAL : Typeface.BOLD);
        feedbackLine.setVisibility(mine ? View.GONE : View.VISIBLE);
        myFeedbackText.setTextColor(mine ? Color.WHITE : getColor(ColorIds.steel_gray));
        myFeedbackText.setTypeface(null, mine ? Typeface.BOLD : Typeface.NORMAL);
        myFeedbackLine.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Swap fragments
        s fm = getSupportFragmentManager();
        // Fragments are looked up by tag before any is created, so a recreated activity reuses the
        // restored fragments instead of adding duplicates. The tags here must match the ones used
        // when adding.
        Fragment formFragment = fm.B("feedback_form");
        Fragment listFragment = fm.B("feedback_mine");
        a tx = new a(fm);
        if (mine) {
            // A fragment is created only the first time its tab is opened. After that the same
            // instance is reused.
            if (listFragment == null) tx.c(ViewIds.feedbackContainer, new MyFeedbackFragment(), "feedback_mine", 1);
            else tx.k(listFragment);
            if (formFragment != null) tx.h(formFragment);
        } else {
            if (formFragment == null) tx.c(ViewIds.feedbackContainer, new FeedbackFormFragment(), "feedback_form", 1);
            else tx.k(formFragment);
            if (listFragment != null) tx.h(listFragment);
        }
        tx.f(false);
    }

    private static final String KEY_MINE = "mine";
}
