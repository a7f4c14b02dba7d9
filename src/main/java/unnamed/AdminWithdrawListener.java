/*
 * Dialog callback for one withdrawal request: it keeps the activity, the withdrawal, a note, the
 * action strings and a second dialog, and on the chosen action hands them to the activity's
 * submitDecision.
 */
package unnamed;

import android.app.Dialog;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

public final class AdminWithdrawListener implements PermissionDialogCallback {
    public final Admin_List_Activity activity;
    public final String[] actions;
    public final Dialog dialog;
    public final String note;
    public final AdminCenterModels.WithdrawDetail withdraw;

    public AdminWithdrawListener(Admin_List_Activity admin_List_Activity, AdminCenterModels.WithdrawDetail withdrawDetail, String str, String[] strArr, Dialog dialog) {
        this.activity = admin_List_Activity;
        this.withdraw = withdrawDetail;
        this.note = str;
        this.actions = strArr;
        this.dialog = dialog;
    }

    @Override // unnamed.PermissionDialogCallback
    public final void onDialogAction(String[] strArr, int i, Dialog dialog) {
        dialog.dismiss();
        // The clicked dialog is dismissed for every index, but only index 0 submits;
        // submitDecision receives the stored dialog, not the clicked one.
        if (i == 0) {
            this.activity.submitDecision(this.withdraw.id, this.note, this.actions[0], this.dialog);
        }
    }
}
