/*
 * Sets up the PK battles screen edge to edge with an insets listener and wires a click listener
 * onto the rewardTop image; it keeps no state of its own.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.InsetsListener;
import unnamed.ItemClickListener2;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class PK_Battles_Activity extends BaseActivity {
    /** RoleMultiHandler reads it first, as the compiled code does. */
    public static int INITIAL_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_pk_battles);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 2));

        ImageView rewardTop = findViewById(ViewIds.rewardTopId);
        rewardTop.setOnClickListener(new ItemClickListener2(this, (byte) 26));
    }
}
