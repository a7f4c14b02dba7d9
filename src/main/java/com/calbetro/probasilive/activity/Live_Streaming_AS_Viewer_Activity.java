package com.calbetro.probasilive.activity;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.EdgeToEdgeHelper;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import unnamed.uy5;

/**
 * Viewer screen for a live stream; it inflates its layout and passes the root view to uy5.c.
 */
public class Live_Streaming_AS_Viewer_Activity extends BaseActivity {

    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.enable(this);

        setContentView(ResourceIds.activity_live_streaming_as_viewer);

        uy5.c(findViewById(ViewIds.main),  new DispatchHandler((byte) 0));

    }

}
