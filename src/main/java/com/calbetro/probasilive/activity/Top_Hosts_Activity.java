/*
 * Static top-hosts screen: it enables edge-to-edge drawing, sets its layout and attaches a
 * DispatchHandler as the root view's insets listener. No views are wired here.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.DispatchHandler;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;

public class Top_Hosts_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_top_hosts);

        View mainView = findViewById(ViewIds.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 19);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    }
}
