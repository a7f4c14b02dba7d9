/*
 * Handles two PeopleActivity buttons: kind 0 closes the screen, and any other kind opens
 * PeopleActivity again on tab 3 for the same user.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.PeopleActivity;

/** PeopleActivity's buttons. Kind 0: back; 1: the friend requests link. */
public final class PeopleClickListener implements View.OnClickListener {
    public final PeopleActivity activity;
    public final byte kind;

    public PeopleClickListener(PeopleActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Every kind other than 0 reaches this line, not only kind 1.
        PeopleActivity.launch(3, activity, activity.userId);
    }
}
