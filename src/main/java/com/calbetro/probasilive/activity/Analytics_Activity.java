package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import unnamed.uy5;

/**
 * Inflates the layout and enables edge-to-edge. This screen loads no data of its own.
 */
public class Analytics_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        setContentView(ResourceIds.activity_analytics);
        View root = findViewById(ViewIds.main);
        uy5.c(root, new CryptoPrimitiveAdapter((byte) 13));
    }
}
