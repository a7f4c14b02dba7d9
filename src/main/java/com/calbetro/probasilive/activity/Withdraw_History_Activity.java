package com.calbetro.probasilive.activity;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Shows the withdrawal history layout edge to edge with an insets listener on the root view. The
 * activity keeps no state of its own and makes no network calls.
 */
public class Withdraw_History_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_withdraw_history);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 19));
    }
}
