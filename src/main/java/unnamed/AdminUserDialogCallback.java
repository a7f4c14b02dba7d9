/*
 * Carries out admin actions on one user from Admin_User_Activity, with the mode byte fixed at
 * construction choosing which action a result belongs to. onDialogAction turns text-field values
 * into a request map, and onValue turns a picked option index into one. Each request goes out
 * through page.runWithDialog for page.userId.
 */
package unnamed;

import android.app.Dialog;

import com.calbetro.probasilive.activity.Admin_User_Activity;

import java.util.HashMap;

/** @noinspection DataFlowIssue */
public final class AdminUserDialogCallback implements PermissionDialogCallback, IntCallback {
    public final Admin_User_Activity activity;
    public final byte mode;

    public AdminUserDialogCallback(Admin_User_Activity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDialogAction(String[] values, int which, Dialog dialog) {
        byte _mode = mode;
        Admin_User_Activity page = activity;

        // In every mode a which of 1 only dismisses the dialog, and any other value submits.
        switch (_mode) {
            case 0:
                if (which == 1) {
                    dialog.dismiss();
                } else if (values[0].length() < 3) {
                    page.showToast(page.getString(StringResources.admin_enter_reason));
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("on", Boolean.TRUE);
                    params.put("reason", values[0]);

                    // Days is optional, and an empty field sends no days key. Text that parseInt
                    // rejects, such as "7d" or a number past Integer.MAX_VALUE, shows an error and
                    // returns with the dialog still open.
                    if (!values[1].isEmpty()) {
                        try {
                            params.put("days", Integer.parseInt(values[1]));
                        } catch (NumberFormatException e) {
                            page.showToast(page.getString(StringResources.something_went_wrong));
                            return;
                        }
                    }
                    page.runWithDialog(page.api.deviceBan(page.userId, params), dialog);
                }

                return;
            case 2:
                if (which == 1) {
                    dialog.dismiss();
                } else if (values[0].isEmpty()) {
                    page.showToast(page.getString(StringResources.admin_enter_name));
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("name", values[0]);
                    params.put("bio", values[1]);
                    params.put("country", values[2]);
                    page.runWithDialog(page.api.editProfile(page.userId, params), dialog);
                }

                return;
            // Every mode other than 0 and 2 lands here and sends status ACTIVE without reading
            // values.
            default:
                if (which == 1) {
                    dialog.dismiss();
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("status", "ACTIVE");
                    page.runWithDialog(page.api.setStatus(page.userId, params), dialog);
                }

                return;
        }
    }

    @Override
    public void onValue(int _index) {
        byte _mode = mode;
        Admin_User_Activity page = activity;

        switch (_mode) {
            case 1: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("gender", Admin_User_Activity.genderOptions[_index]);
                page.runWithDialog(page.api.editProfile(page.userId, params), null);
                return;
            }
            case 4: {
                // _index must be a valid position in userPage.roles, and picking the role the user
                // already holds sends nothing.
                String key = page.userPage.roles.get(_index).key;
                if (!key.equals(page.userPage.user.role)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("role", key);
                    page.runWithDialog(page.api.setRole(page.userId, params), null);
                }
                return;
            }
            default:
                // In modes other than 1 and 4, index 0 starts the avatar picker and any other
                // index removes the avatar.
                if (_index == 0) {
                    page.actionMenu.launchPicker();
                } else {
                    page.runWithDialog(page.api.removeAvatar(page.userId), null);
                }
        }
    }
}
