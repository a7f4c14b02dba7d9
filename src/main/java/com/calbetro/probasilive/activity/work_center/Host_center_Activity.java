/*
 * Shows the host center layout drawn edge to edge and gives the root view's window insets to a
 * DispatchingHandler of kind 6; it loads no data and wires no other views.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DispatchingHandler;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Host_center_Activity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_host_center);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchingHandler((byte) 6));
    }
    public static final int MODE_DEFAULT = 0;
}
