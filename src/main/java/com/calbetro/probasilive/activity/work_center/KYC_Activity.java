/*
 * Shows the KYC layout drawn edge to edge and gives the root view's window insets to a
 * DispatchingHandler of kind 20; nothing else is bound or loaded here.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DispatchingHandler;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class KYC_Activity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_kyc);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchingHandler((byte) 20));
    }
    public static final int MODE_DEFAULT = 0;
}
