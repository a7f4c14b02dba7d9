/*
 * Feedback screen with two tabs: a feedback form and the user's own feedback list. Each tab is
 * held in a fragment inside one container. showTab restyles the tab labels and underlines, then
 * shows one fragment and hides the other. A fragment is created the first time its tab is opened
 * and is only shown or hidden after that. The selected tab is saved with the instance state and
 * restored on recreation.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AppInit;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.FeedbackFragment;
import unnamed.FeedbackToggleListener;
import unnamed.FocusHelper;
import unnamed.MyFeedbackFragment;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Feedback_Activity extends BaseActivity {

    public LinearLayout feedbackTab;
    public LinearLayout myFeedbackTab;
    public TextView     feedbackText;
    public TextView     myFeedbackText;
    public View         feedbackLine;
    public View         myFeedbackLine;

    /**
     * True while the user's own feedback tab is selected. This is the value saved in
     * onSaveInstanceState.
     */
    public boolean showingMine;

    /** The tab a first launch opens: 0 the form, 1 the user's own feedback. */
    public static final int INITIAL_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInit.requireAuth(this);
        setContentView(ResourceIds.activity_feedback);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new FocusHelper((byte) 5));

        feedbackTab   = findViewById(ViewIds.feedbackTab);
        myFeedbackTab = findViewById(ViewIds.myFeedbackTab);
        feedbackText  = findViewById(ViewIds.feedbackText);
        myFeedbackText = findViewById(ViewIds.myFeedbackText);
        feedbackLine  = findViewById(ViewIds.feedbackLine);
        myFeedbackLine = findViewById(ViewIds.myFeedbackLine);

        findViewById(ViewIds.feedbackContainer);

        feedbackTab.setOnClickListener(new FeedbackToggleListener(this, (byte) 0));
        myFeedbackTab.setOnClickListener(new FeedbackToggleListener(this, (byte) 1));
        // Restores the selected tab after recreation. A first launch opens INITIAL_TAB.
        showTab(savedInstanceState != null ? savedInstanceState.getBoolean(KEY_MINE) : INITIAL_TAB == 1);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the same tab after recreation.
        outState.putBoolean(KEY_MINE, showingMine);
    }

    public final void showTab(boolean mine) {
        // The selected tab gets white bold text and a visible underline. The other tab gets steel
        // gray normal text and no underline.
        showingMine = mine;
        feedbackText.setTextColor(mine ? getColor(ColorIds.steel_gray) : Color.WHITE);
        feedbackText.setTypeface(null, mine ? Typeface.NORMAL : Typeface.BOLD);
        feedbackLine.setVisibility(mine ? View.GONE : View.VISIBLE);
        myFeedbackText.setTextColor(mine ? Color.WHITE : getColor(ColorIds.steel_gray));
        myFeedbackText.setTypeface(null, mine ? Typeface.BOLD : Typeface.NORMAL);
        myFeedbackLine.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Swap fragments
        FragmentManager fm = getSupportFragmentManager();
        // Fragments are found by tag. After recreation the fragment manager has already restored
        // them, so the lookup finds them again instead of adding duplicates.
        Fragment formFragment = fm.findFragmentByTag("feedback_form");
        Fragment listFragment = fm.findFragmentByTag("feedback_mine");
        FragmentTransaction tx = fm.beginTransaction();
        // Only the chosen fragment is added or shown and the other is hidden, so each fragment
        // keeps its state across tab switches.
        if (mine) {
            if (listFragment == null) tx.add(ViewIds.feedbackContainer, new MyFeedbackFragment(), "feedback_mine");
            else tx.show(listFragment);
            if (formFragment != null) tx.hide(formFragment);
        } else {
            if (formFragment == null) tx.add(ViewIds.feedbackContainer, new FeedbackFragment(), "feedback_form");
            else tx.show(formFragment);
            if (listFragment != null) tx.hide(listFragment);
        }
        tx.commit();
    }

    private static final String KEY_MINE = "mine";
}
