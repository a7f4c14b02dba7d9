package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.My_Task_Activity;

/**
 * The FOLLOW task's GO: tells how members are followed. The caller attaches the dismiss listener
 * and shows {@link #dialog}.
 */
public final class FollowHelpDialog {
    public final Dialog dialog;

    public FollowHelpDialog(My_Task_Activity activity) {
        dialog = new AlertDialog.Builder(activity).setTitle(StringResources.task_follow_title)
                .setMessage(StringResources.follow_card_sub).setPositiveButton(android.R.string.ok, null).create();
    }
}
