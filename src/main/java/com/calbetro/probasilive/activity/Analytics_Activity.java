package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import androidx.activity.EdgeToEdge;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

/**
 * Inflates the layout and enables edge-to-edge. This screen loads no data of its own.
 */
public class Analytics_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_analytics);
        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener((byte) 13));
    }
}
