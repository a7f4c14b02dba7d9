package unnamed;

import android.app.Dialog;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.List;

/**
 * The buttons of a withdrawal's dialog (WithdrawDetailCallback): button i stands for actions[i],
 * and asks once more before the decision goes out with the typed note (AdminWithdrawListener).
 */
public final class WithdrawActionHandler implements PermissionDialogCallback {
    public final Admin_List_Activity activity;
    public final List<String> actions;
    public final AdminCenterModels.WithdrawDetail detail;

    public WithdrawActionHandler(Admin_List_Activity activity, List<String> actions, AdminCenterModels.WithdrawDetail detail) {
        this.activity = activity;
        this.actions = actions;
        this.detail = detail;
    }

    @Override
    public void onDialogAction(String[] values, int which, Dialog dialog) {
        Admin_List_Activity a = activity;
        String status = actions.get(which);
        DialogUtils.showInputDialog(a, AdminLabels.localize(a, status), values[0], new ModuleRegistry[0],
                new String[]{a.getString(StringResources.admin_accept), a.getString(StringResources.admin_cancel)},
                new AdminWithdrawListener(a, detail, status, values, dialog));
    }
}
