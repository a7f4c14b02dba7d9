/*
 * Switches Top_Agency_Probashi_Activity between its rewards and rank tabs. The chosen tab gets the
 * selected card background with white bold text, and the other tab gets no background with grey
 * normal text. The fragment container then gets a fresh AgencyRewardsFragment, built with the rank
 * argument for kind 1.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.calbetro.probasilive.activity.Top_Agency_Probashi_Activity;

/** Top_Agency_Probashi_Activity's tabs: kind 0 shows the rewards, 1 the agencies' rank. */
public final class AgencyTabClickListener implements View.OnClickListener {
    public final Top_Agency_Probashi_Activity activity;
    public final byte kind;

    public AgencyTabClickListener(Top_Agency_Probashi_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 1 is treated as the rewards tab.
        boolean rank = kind == 1;
        // Resource 0 clears the background of the tab that is not selected.
        activity.rewardsTab.setBackgroundResource(rank ? 0 : DrawableIds.my_rewards_selected_card);
        activity.rankTab.setBackgroundResource(rank ? DrawableIds.my_rewards_selected_card : 0);
        int white = activity.getColor(android.R.color.white), grey = activity.getColor(ColorIds.steel_gray);
        activity.rewardsText.setTextColor(rank ? grey : white);
        activity.rewardsText.setTypeface(null, rank ? Typeface.NORMAL : Typeface.BOLD);
        activity.rankText.setTextColor(rank ? white : grey);
        activity.rankText.setTypeface(null, rank ? Typeface.BOLD : Typeface.NORMAL);
        // Each click replaces the fragment with a new instance, even when that tab was already
        // shown.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.fragmentContainer, rank ? AgencyRewardsFragment.rank() : new AgencyRewardsFragment())
                .commit();
    }
}
