/*
 * Click listener that switches the feedback screen between its two tabs: mode 0 calls
 * showTab(false), and any other mode calls showTab(true).
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Feedback_Activity;

public final class FeedbackToggleListener implements View.OnClickListener {
    /**
     * Set once at construction; only 0 is special, so every nonzero value acts like 1.
     */
    public final byte mode;
    public final Feedback_Activity activity;

    public FeedbackToggleListener(Feedback_Activity feedback_Activity, byte b8) {
        this.mode = b8;
        this.activity = feedback_Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Feedback_Activity feedback_Activity = this.activity;
                feedback_Activity.showTab(false);
                return;
            default:
                Feedback_Activity feedback_Activity2 = this.activity;
                feedback_Activity2.showTab(true);
                return;
        }
    }
}
