/*
 * Shows the chat settings screen, applying edge-to-edge drawing and an insets listener to the
 * root, and wires the report row to a click listener created with kind 3.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import unnamed.ReportClickListener;
import unnamed.ResourceIds;
import unnamed.ErrorLog;
import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import unnamed.ViewIds;

public class Chat_Settings_Activity extends BaseActivity {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_chat_settings);

        View rootView = findViewById(ViewIds.main);
        // The listener kind 15 handles the window insets for the root view.
        ErrorLog insetsListener = new ErrorLog((byte) 15);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        LinearLayout report = findViewById(ViewIds.reportId);
        // The report row's click is handled by a listener holding this activity.
        report.setOnClickListener(new ReportClickListener(this, (byte) 3));
    }
}
