package com.calbetro.probasilive.activity;

import android.os.Bundle;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ConfigErrorLogger;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsHelper;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import unnamed.WindowInsetsSupport;

/**
 * Only sets the layout and the insets listener. This screen makes no requests.
 */
public class Withdraw_History_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_withdraw_history);
        WeakHashMap viewMap = InsetsHelper.viewMap;
        WindowInsetsSupport.setListener(findViewById(ViewIds.main), new ConfigErrorLogger((byte) 19));
    }
}
