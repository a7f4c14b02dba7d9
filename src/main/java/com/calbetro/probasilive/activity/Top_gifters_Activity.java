/*
 * Top-gifters screen: after edge-to-edge setup and an insets listener on the root view, it hosts a
 * single TopGiftersFragment in the fragment container.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.DispatchHandler;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.TopGiftersFragment;
import unnamed.ViewIds;

public class Top_gifters_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_top_gifters);

        View mainView = findViewById(ViewIds.main);
        DispatchHandler insetsListener = new DispatchHandler((byte) 21);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // On recreation the FragmentManager restores the fragment already in the container. Adding
        // one only on first creation keeps that restored instance instead of replacing it.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(ViewIds.fragmentContainer, new TopGiftersFragment());
            transaction.commit();
        }
    }
}
