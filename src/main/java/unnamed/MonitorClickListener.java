/*
 * Handles the monitor panel's taps, chosen by the kind fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.MonitorPanelActivity;

/** The monitor panel's taps: 0 back, 1 the blocks card (opens the block list). */
public final class MonitorClickListener implements View.OnClickListener {
    public final MonitorPanelActivity activity;
    public final byte kind;

    public MonitorClickListener(MonitorPanelActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 takes the else branch, so kind 2 would also open the block list on
        // top of the panel.
        if (kind == 0) activity.finish();
        else activity.startActivity(new Intent(activity, MonitorBlockListActivity.class));
    }
}
