/*
 * Shows which moderation powers the user holds, using two intent extras: a "hidden" flag and a
 * "powers" boolean array whose indexes match powerLabels. Each true entry adds a row with a check
 * icon and a bold white label. The kick/block entry also shows and enables a blocks card. If no
 * row is added, the list is hidden and an empty-state view is shown in its place.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.DimenResIds;
import unnamed.DispatchHandler;
import unnamed.DrawableIds;
import unnamed.MonitorClickListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ThemeHelper;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class MonitorPanelActivity extends BaseActivity {

    /**
     * Order is load-bearing: index i of the "powers" extra is shown with label i, and index 2 also
     * drives the blocks card. The six entries match the six-slot default array built when the
     * extra is absent.
     */
    public static final int[] powerLabels = {
            StringResources.monitor_end_room,
            StringResources.monitor_manage_seat,
            StringResources.monitor_kick_block,
            StringResources.monitor_set_admin,
            StringResources.monitor_ban,
            StringResources.monitor_unban
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(ResourceIds.activity_monitor_panel);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 10));

        findViewById(ViewIds.monitorBackId).setOnClickListener(new MonitorClickListener(this, (byte) 0));

        // A missing "hidden" extra reads as false, so the title shows the "off" text.
        boolean hidden = getIntent().getBooleanExtra("hidden", false);
        boolean[] powers = getIntent().getBooleanArrayExtra("powers");
        // A null array becomes six false entries, so no rows are built and the empty state
        // appears.
        if (powers == null) {
            powers = new boolean[6];
        }

        TextView hiddenTitle = findViewById(ViewIds.monitorHiddenTitleId);
        hiddenTitle.setText(hidden ? StringResources.monitor_hidden_on : StringResources.monitor_hidden_off);

        // Index 2 is the kick/block power
        android.view.View blocksCard = findViewById(ViewIds.monitorBlocksCardId);
        // The length check avoids indexing past a short array. When the power is absent, the card
        // keeps the visibility the layout gives it and gets no click listener.
        if (powers.length > 2 && powers[2]) {
            blocksCard.setVisibility(android.view.View.VISIBLE);
            blocksCard.setOnClickListener(new MonitorClickListener(this, (byte) 1));
        }

        LinearLayout list = findViewById(ViewIds.monitorPowerListId);
        int added = 0;
        // The loop stops at the shorter of the two arrays, so extra "powers" entries are ignored
        // and a short array lists only its prefix. Example: {true, false, true} builds rows for
        // end room and kick/block, leaving added at 2.
        for (int i = 0; i < powerLabels.length && i < powers.length; i++) {
            if (!powers[i]) continue;
            String label = getString(powerLabels[i]);

            // The same pixel value pads the row on all sides and later sets the gap between icon
            // and text.
            int pad = getResources().getDimensionPixelSize(DimenResIds._10sdp);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);

            ImageView check = new ImageView(this);
            int size = getResources().getDimensionPixelSize(DimenResIds._18sdp);
            LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(size, size);
            check.setLayoutParams(checkParams);
            check.setImageResource(DrawableIds.monitor_check);

            TextView text = new TextView(this);
            // Zero width with weight 1 gives the text whatever width is left after the fixed-size
            // icon.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            textParams.setMarginStart(pad);
            text.setLayoutParams(textParams);
            text.setText(label);
            // Passing the current typeface keeps its family and only adds bold.
            text.setTypeface(text.getTypeface(), android.graphics.Typeface.BOLD);
            text.setTextColor(getColor(ColorIds.white));

            row.addView(check);
            row.addView(text);
            list.addView(row);
            added++;
        }

        // added counts rows actually built, so it is zero when every entry is false or the array
        // is empty.
        if (added == 0) {
            list.setVisibility(android.view.View.GONE);
            findViewById(ViewIds.monitorEmptyId).setVisibility(android.view.View.VISIBLE);
        }
    }
}
