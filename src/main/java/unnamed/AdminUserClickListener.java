/*
 * One listener class serves two views of the user screen. Kind 0 closes the activity, and every
 * other kind opens the same photo options as action kind 2.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Admin_User_Activity;

/** Clicks of Admin_User_Activity: 0 back, 1 the avatar (photo options). */
public final class AdminUserClickListener implements View.OnClickListener {
    public final Admin_User_Activity activity;
    public final byte kind;

    public AdminUserClickListener(Admin_User_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) activity.finish();
        else activity.showPhotoOptions();
    }
}
