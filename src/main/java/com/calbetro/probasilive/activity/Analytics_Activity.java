/*
 * Shows the analytics layout edge to edge and attaches a window-insets listener to its root view;
 * it has no other behaviour.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;
import unnamed.CryptoPrimitiveAdapter;
import androidx.activity.EdgeToEdge;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class Analytics_Activity extends BaseActivity {

    /** CryptoPrimitiveAdapter reads it first, as the compiled code does. */
    public static int counter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_analytics);
        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new CryptoPrimitiveAdapter((byte) 13));
    }
}
