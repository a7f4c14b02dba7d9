package com.calbetro.probasilive.activity;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

/**
 * Viewer screen for a live stream; it inflates its layout and passes the root view to ViewCompat.setOnApplyWindowInsetsListener.
 */
public class Live_Streaming_AS_Viewer_Activity extends BaseActivity {

    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(ResourceIds.activity_live_streaming_as_viewer);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main),  new DispatchHandler((byte) 0));

    }

}
