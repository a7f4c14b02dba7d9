/*
 * Shows the reward rule screen: onCreate enables edge-to-edge drawing, inflates the rule layout
 * and registers a DispatchHandler as the window-insets listener on the main view.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;


import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.IdRes;
import unnamed.LayoutRes;
import androidx.core.view.ViewCompat;

public class My_Reward_Rule_Activity extends BaseActivity {
    /**
     * Assigned 0 once, in the static block below.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutRes.activity_my_reward_rule);
        View mainView = findViewById(IdRes.main);
        DispatchHandler insetsHandler = new DispatchHandler((byte) 22);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
    }
}
