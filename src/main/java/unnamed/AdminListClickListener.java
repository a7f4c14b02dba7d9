/*
 * Handles clicks on the admin list screen: kind 0 closes the activity, and any other kind opens a
 * picker through the activity.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Admin_List_Activity;

public final class AdminListClickListener implements View.OnClickListener {
    public final byte kind;
    public final Admin_List_Activity action;

    public AdminListClickListener(Admin_List_Activity activity, byte kind) {
        this.kind = kind;
        this.action = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                this.action.finish();
            }
            default -> {
                var activity = this.action;
                // Builds the intent with createPickIntent, passing null as its second argument,
                // and launches it through the activity's pickerLauncher field.
                activity.pickerLauncher.launch(Admin_List_Activity.createPickIntent(activity, null));
            }
        }
    }
}
