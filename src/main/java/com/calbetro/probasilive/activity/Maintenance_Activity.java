package com.calbetro.probasilive.activity;

import android.os.Bundle;

import unnamed.BaseActivity;

// Blank screen for server maintenance; it closes itself right away.
public class Maintenance_Activity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // finish() runs right after super.onCreate, so no layout is ever set or shown.
        super.onCreate(savedInstanceState);
        finish();
    }
}
