/*
 * Clicks on My_Reward_Activity are handled by switching on the kind byte fixed at construction, so
 * one listener class serves several views; the rule page is started as a new activity, while the
 * two tab branches change the activity's own views and fragment in place.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calbetro.probasilive.activity.My_Reward_Activity;
import com.calbetro.probasilive.activity.My_Reward_Rule_Activity;

/** My_Reward_Activity's clicks: 0 the question mark opens the rules, 1 the regular tab, 2 the activity tab (the tasks). */
public final class RewardClickListener implements View.OnClickListener {
    public final My_Reward_Activity activity;
    public final byte kind;

    public RewardClickListener(My_Reward_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        My_Reward_Activity a = activity;
        // Any kind other than 0 or 1 falls to the default branch, not only 2.
        switch (kind) {
            case 0:
                a.startActivity(new Intent(a, My_Reward_Rule_Activity.class));
                return;
            case 1:
                a.selectRegularTab();
                return;
            default: {
                // The mirror of selectRegularTab, with the task list in the container.
                a.activityText.setTypeface(null, Typeface.BOLD);
                a.activityText.setTextColor(a.getColor(ColorIds.white));
                a.regularText.setTypeface(null, Typeface.NORMAL);
                a.regularText.setTextColor(a.getColor(ColorIds.Ash_Blue));
                a.activityLine.setVisibility(View.VISIBLE);
                a.regularLine.setVisibility(View.GONE);
                // replace drops whatever fragment the container held, so tapping this tab again
                // builds a fresh MyTaskFragment each time.
                FragmentTransaction txn = a.getSupportFragmentManager().beginTransaction();
                txn.replace(IdRes.fragmentContainer, new MyTaskFragment());
                txn.commit();
            }
        }
    }
}
