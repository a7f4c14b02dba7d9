package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import unnamed.dz5;
import unnamed.ActionDispatcher;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.z81;
import unnamed.ViewIds;

/**
 * Inflates activity_top_hosts and attaches the insets listener. Nothing else is set up here.
 */
public class Top_Hosts_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        z81.a(this);
        setContentView(ResourceIds.activity_top_hosts);

        View mainView = findViewById(ViewIds.main);
        ActionDispatcher insetsListener = new ActionDispatcher((byte) 19);
        // reading the field loads dz5 before the listener is set
        WeakHashMap viewMap = dz5.a;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    }
}
