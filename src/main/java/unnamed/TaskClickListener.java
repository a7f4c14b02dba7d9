/*
 * Handles a click on one task row of the task screen. Mode 0 always tries to claim the task's
 * reward; any other mode claims only for tasks whose track is "CLICK" and otherwise opens a screen
 * chosen by the task's goAction. Claims share the activity's isActive flag, which is set before
 * the request is sent so repeated clicks send at most one claim until something clears it.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.network.TaskApi;

public final class TaskClickListener implements View.OnClickListener {
    public final My_Task_Activity activity;
    public final TaskApi.Task task;
    public final byte mode;

    public TaskClickListener(My_Task_Activity activity, TaskApi.Task task, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        TaskApi.Task task = this.task;
        My_Task_Activity activity = this.activity;
        switch (mode) {
            case 0:
                // A claim already in flight leaves this click with no effect; this class never
                // resets the flag.
                if (!activity.isActive) {
                    activity.isActive = true;
                    activity.taskApi.claim(task.key).enqueue(new ClaimCallback(activity));
                }
                break;
            default:
                String action = task.track;
                // Tasks tracked by click are completed by the click itself, so they claim instead
                // of navigating.
                if ("CLICK".equals(action)) {
                    if (!activity.isActive) {
                        activity.isActive = true;
                        activity.taskApi.claim(task.key).enqueue(new ClaimCallback(activity));
                    }
                } else {
                    action = task.goAction;
                    // A null action becomes an empty string because a switch on a null String
                    // throws NullPointerException; the empty string then reaches the default case.
                    if (action == null) {
                        action = "";
                    }

                    switch (action) {
                        case "INVITE":
                            activity.startActivity(new Intent(activity, Invitation_Bonus_Activity.class));
                            break;
                        case "ONLINE":
                            MainActivity.start(4, activity, "home");
                            break;
                        case "PLAY_STORE":
                            // reviewPending is set before leaving so the activity can tell on
                            // return that the store listing was opened.
                            activity.reviewPending = true;
                            String packageName = activity.getPackageName();
                            // Tries the store app's market URI first and falls back to the web
                            // listing only when no activity handles it.
                            try {
                                activity.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException e) {
                                // no store app installed, open the web listing instead
                                activity.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                            break;
                        case "STORE_VEHICLE":
                        case "STORE_CHAT_BUBBLE":
                        case "STORE_FRAME":
                        case "STORE_THEME":
                            // strip the "STORE_" prefix to get the store category
                            String category = action.substring(6);
                            activity.startActivity(new Intent(activity, Item_Store_Activity.class).putExtra("category", category));
                            break;
                        case "RECHARGE":
                            activity.startActivity(new Intent(activity, Recharge_from_Reseller_Activity.class));
                            break;
                        case "CHAT":
                            MainActivity.start(0, activity, "chat");
                            break;
                        case "LIVE":
                            MainActivity.start(1, activity, "home");
                            break;
                        case "LEVEL":
                            activity.startActivity(new Intent(activity, My_Level_Activity.class));
                            break;
                        case "FOLLOW":
                            ActionRouter actionRouter = new ActionRouter(activity, (byte) 14);
                            FollowHelpDialog followDialog = new FollowHelpDialog(activity);
                            // The dismiss listener ties the help dialog to an ActionRouter built
                            // with code 14; it is attached before show so dismissing the dialog
                            // always reaches it.
                            DialogDismissListener dismissListener = new DialogDismissListener(followDialog, actionRouter, (byte) 3);
                            Dialog dialog = followDialog.dialog;
                            dialog.setOnDismissListener(dismissListener);
                            dialog.show();
                            break;
                        default:
                            // Any unrecognised goAction, including a missing one, opens
                            // MainActivity at the home tab.
                            MainActivity.start(0, activity, "home");
                            break;
                    }
                }
        }
    }
}
