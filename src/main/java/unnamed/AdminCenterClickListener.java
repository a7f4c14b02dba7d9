/*
 * One click listener serves several admin-center buttons. The action byte fixed at construction
 * decides what onClick does: close the activity, reload its overview, or open the statement,
 * monitor panel or invitation bonus screen. Only the monitor-panel branch reads activity state,
 * namely the activity's monitorInfo at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.MonitorPanelActivity;
import com.calbetro.probasilive.network.model.ApiModels;

public final class AdminCenterClickListener implements View.OnClickListener {
    public final Admin_Center_Activity activity;
    public final byte action; // 0=back, 1=reload overview, 2=statement, 3=monitor panel, other=invitation bonus

    public AdminCenterClickListener(Admin_Center_Activity activity, byte action) {
        this.action = action;
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.loadOverview();
                break;
            case 2:
                activity.startActivity(new Intent(activity, Admin_Statement_Activity.class).putExtra("user", (String) null));
                break;
            case 3:
                ApiModels.MonitorInfo mi = activity.monitorInfo;
                // The panel opens only when monitorInfo is present and any() reports true;
                // otherwise a short toast is shown and nothing is started.
                if (mi != null && mi.any()) {
                    ApiModels.MonitorInfo monitorInfo = activity.monitorInfo;
                    Intent monitorIntent = new Intent(activity, MonitorPanelActivity.class);
                    monitorIntent.putExtra("hidden", monitorInfo.hidden);
                    // The power flags go as one boolean array in the order end room, manage seat,
                    // kick/block, set admin, ban, unban. Reordering it changes what each index
                    // means to the receiving screen.
                    monitorIntent.putExtra("powers", new boolean[]{monitorInfo.canEndRoom, monitorInfo.canManageSeat, monitorInfo.canKickBlock, monitorInfo.canSetAdmin, monitorInfo.canBan, monitorInfo.canUnban});
                    activity.startActivity(monitorIntent);
                } else {
                    Toast.makeText(activity, activity.getString(AppStrings.admin_no_monitor_powers), Toast.LENGTH_SHORT).show();
                }
                break;
            // Any action outside 0 to 3, negative values included, opens the invitation bonus
            // screen.
            default:
                activity.startActivity(new Intent(activity, Invitation_Bonus_Activity.class));
                break;
            }
    }
}
