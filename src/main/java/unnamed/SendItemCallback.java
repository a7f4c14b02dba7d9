package unnamed;

import android.app.Dialog;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.HashMap;

/** The send-item dialog of Admin_List_Activity: button 0 sends the store item (pick) to target for the days typed. */
public final class SendItemCallback implements PermissionDialogCallback {
    public final Admin_List_Activity activity;
    public final AdminCenterModels.DetailRow pick;
    public final String target;
    public final byte kind;

    public SendItemCallback(Admin_List_Activity activity, AdminCenterModels.DetailRow pick, String target, byte kind) {
        this.activity = activity;
        this.pick = pick;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDialogAction(String[] values, int which, Dialog dialog) {
        if (which == 1) {
            dialog.dismiss();
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_id", pick.ref);
        // An empty days field leaves the server's default.
        if (!values[0].isEmpty()) body.put("days", values[0]);
        DialogUtils.disableWhileRunning(activity, activity.api.sendItem(target, body), dialog, new AdminListAction(activity, kind));
    }
}
