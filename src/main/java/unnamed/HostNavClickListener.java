/*
 * Serves the two top-bar buttons of the host list, chosen by kind: 0 closes the activity, and any
 * other value opens the agency center.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

/** The host list's top bar: 0 back, 1 add a host (the agency's join requests). */
public final class HostNavClickListener implements View.OnClickListener {
    public final Host_Activity activity;
    public final byte kind;

    public HostNavClickListener(Host_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            // The agency center is opened with extras tab 0 and single true, and every kind but 0
            // takes this branch, not only 1.
            activity.startActivity(new Intent(activity, Agency_center_Activity.class)
                    .putExtra("tab", 0).putExtra("single", true));
        }
    }
}
