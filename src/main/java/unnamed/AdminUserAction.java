/*
 * Runs one fixed action, chosen by kind, each time it is invoked. Most actions open a dialog on
 * the activity whose answer goes to an AdminUserDialogCallback. That callback has its own kind
 * codes: role 4, gender 1, edit 2, activate 3, device ban 0. The remaining actions reload the user
 * or start another admin screen with the user's id.
 */
package unnamed;

import android.content.Intent;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

/**
 * The actions of Admin_User_Activity's rows, by kind: 0 give and 1 take diamonds, 2 photo, 3 role,
 * 4 gender, 5 edit profile, 6 suspend, 7 ban, 8 activate, 9 device ban, 10 reload after a change,
 * 11 statement, 12 send a store item.
 */
public final class AdminUserAction implements Runnable {
    public final Admin_User_Activity activity;
    public final byte kind;

    public AdminUserAction(Admin_User_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Admin_User_Activity a = activity;
        // u stays null until the user page has loaded. Only the edit action reads it and returns
        // early without it.
        AdminCenterModels.ManageUser u = a.userPage == null ? null : a.userPage.user;
        switch (kind) {
            case 0: a.showBalanceDialog(true); return;
            case 1: a.showBalanceDialog(false); return;
            case 2: a.showPhotoOptions(); return;
            case 3: {
                // Without a loaded role list, no dialog opens. Each label goes through
                // AdminLabels, so "Super Admin" is looked up as admin_label_super_admin.
                if (a.userPage == null || a.userPage.roles == null) return;
                String[] labels = new String[a.userPage.roles.size()];
                // The labels are built in the roles list's order, so a picked index points back
                // into a.userPage.roles.
                for (int i = 0; i < labels.length; i++) labels[i] = AdminLabels.localize(a, a.userPage.roles.get(i).label);
                DialogUtils.showOptionsDialog(a, a.getString(R.string.admin_act_role), labels, new AdminUserDialogCallback(a, (byte) 4));
                return;
            }
            case 4: {
                // The gender choices come from a static array on the activity, so this dialog
                // works even before the user has loaded.
                String[] labels = new String[Admin_User_Activity.genderOptions.length];
                for (int i = 0; i < labels.length; i++) labels[i] = AdminLabels.localize(a, Admin_User_Activity.genderOptions[i]);
                DialogUtils.showOptionsDialog(a, a.getString(R.string.admin_act_gender), labels, new AdminUserDialogCallback(a, (byte) 1));
                return;
            }
            case 5:
                if (u == null) return;
                // The edit form is prefilled with the user's current name, bio and country, in
                // that order, with save and cancel buttons.
                DialogUtils.showInputDialog(a, a.getString(R.string.admin_act_edit), null, new ModuleRegistry[]{
                                new ModuleRegistry(a.getString(R.string.admin_field_name), u.name, false),
                                new ModuleRegistry(a.getString(R.string.admin_field_bio), u.bio, false),
                                new ModuleRegistry(a.getString(R.string.admin_field_country), u.country, false)},
                        new String[]{a.getString(R.string.admin_save), a.getString(R.string.admin_cancel)},
                        new AdminUserDialogCallback(a, (byte) 2));
                return;
            // Suspend and ban share one status dialog and differ only by title and the status
            // string passed.
            case 6: a.showStatusDialog(R.string.admin_act_suspend, "SUSPENDED"); return;
            case 7: a.showStatusDialog(R.string.admin_act_ban, "BANNED"); return;
            case 8:
                // An empty field array turns the input dialog into a plain confirmation with
                // activate and cancel buttons.
                DialogUtils.showInputDialog(a, a.getString(R.string.admin_act_activate), null, new ModuleRegistry[0],
                        new String[]{a.getString(R.string.admin_act_activate), a.getString(R.string.admin_cancel)},
                        new AdminUserDialogCallback(a, (byte) 3));
                return;
            case 9:
                // The device ban asks for a reason and a number of days. Only the days field is
                // created with true.
                DialogUtils.showInputDialog(a, a.getString(R.string.admin_act_device_ban), a.getString(R.string.admin_status_msg),
                        new ModuleRegistry[]{new ModuleRegistry(a.getString(R.string.admin_field_reason), null, false),
                                new ModuleRegistry(a.getString(R.string.admin_field_days), null, true)},
                        new String[]{a.getString(R.string.admin_act_device_ban), a.getString(R.string.admin_cancel)},
                        new AdminUserDialogCallback(a, (byte) 0));
                return;
            // Kind 10 reloads the user, for use after a change has been made.
            case 10: a.loadUser(); return;
            // The statement screen receives the user's id as the "user" extra.
            case 11: a.startActivity(new Intent(a, Admin_Statement_Activity.class).putExtra("user", a.userId)); return;
            // The default branch takes kind 12 and also any kind not listed above. Such a kind
            // opens the store list aimed at this user instead of doing nothing.
            default:
                a.startActivity(new Intent(a, Admin_List_Activity.class).putExtra(Admin_List_Activity.EXTRA_KIND, "store")
                        .putExtra(Admin_List_Activity.EXTRA_TITLE, a.getString(R.string.admin_menu_store))
                        .putExtra(Admin_List_Activity.EXTRA_TARGET, a.userId));
        }
    }
}
