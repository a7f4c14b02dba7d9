package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a;

import java.util.WeakHashMap;

import unnamed.dz5;
import unnamed.ActionDispatcher;
import unnamed.ResourceIds;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.TopGiftersFragment;
import unnamed.z81;
import unnamed.ViewIds;

/**
 * Holds TopGiftersFragment in fragmentContainer.
 */
public class Top_gifters_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z81.a(this);
        setContentView(ResourceIds.activity_top_gifters);

        View mainView = findViewById(ViewIds.main);
        ActionDispatcher insetsListener = new ActionDispatcher((byte) 21);
        // reading the field loads dz5 before the listener is set
        WeakHashMap viewMap = dz5.a;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            a transaction = new a(supportFragmentManager);
            transaction.d(new TopGiftersFragment(), ViewIds.fragmentContainer);
            transaction.f(false);
        }
    }
}
