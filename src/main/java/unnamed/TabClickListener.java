/*
 * Handles clicks on the reward screen's tab strip, with one instance per tab that differ only by a
 * byte index. Index 0 hands off to the fragment's updateTabs. Each other index marks its own tab
 * with a selected-card background, makes its label bold and white and every other label normal and
 * steel gray, and clears the other tab backgrounds. It then swaps the matching page fragment into
 * the fragment's child container. All state it touches lives in the MyRewardFragment's public view
 * fields.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 to 3 select specific tabs; any other value, such as 4 or a negative byte, falls to the
     * default branch and selects the fan club tab.
     */
    public final byte tabIndex;
    /**
     * Its tab and text views must already be bound, or the calls below throw NullPointerException.
     */
    public final MyRewardFragment fragment;

    public TabClickListener(MyRewardFragment rewardFragment, byte index) {
        super();
        tabIndex = index;
        fragment = rewardFragment;
    }

    @Override
    public final void onClick(View view) {
        byte tab = tabIndex;
        MyRewardFragment rewardFragment = fragment;
        switch (tab) {
            // Index 0 does no styling or fragment swap here; all of that for the first tab is left
            // to updateTabs.
            case 0: {
                rewardFragment.updateTabs();
                break;
            }
            // For index 1, the live tab is highlighted and RewardTabOneFragment replaces the
            // container's content. Each branch below repeats this pattern with its own tab, label
            // and page.
            case 1: {
                rewardFragment.liveTab.setBackgroundResource(DrawableIds.my_reward_selected_card_1);
                // Resource id 0 removes the background, which clears a highlight left by an
                // earlier selection.
                rewardFragment.dailyTab.setBackgroundResource(0);
                rewardFragment.partyTab.setBackgroundResource(0);
                rewardFragment.pkMissionTab.setBackgroundResource(0);
                rewardFragment.fanClubTab.setBackgroundResource(0);

                rewardFragment.dailyText.setTypeface(null, Typeface.NORMAL);
                // Only the selected label is bold and white; the rest stay steel gray.
                rewardFragment.liveText.setTypeface(null, Typeface.BOLD);
                rewardFragment.partyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.pkMissionText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.fanClubText.setTypeface(null, Typeface.NORMAL);

                // getColor resolves the colour from the attached context on each call;
                // requireContext throws IllegalStateException if the fragment has been detached.
                rewardFragment.dailyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.liveText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.white));
                rewardFragment.partyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.pkMissionText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.fanClubText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                FragmentManager childFragmentManager = rewardFragment.getChildFragmentManager();
                // Fails fast with NullPointerException if the child fragment manager is null.
                childFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                int fragmentContainer = ViewIds.fragmentContainer;
                // replace removes whatever page is in the container and adds a new instance, so
                // every click builds a fresh page, even for the tab already shown.
                transaction.replace(fragmentContainer, new RewardTabOneFragment());
                // commit schedules the transaction rather than running it at once, and throws
                // IllegalStateException if the host's state has already been saved.
                transaction.commit();
                break;
            }
            case 2: {
                // Party uses the same selected-card drawable as live, while the pk mission and fan
                // club tabs use the second one.
                rewardFragment.partyTab.setBackgroundResource(DrawableIds.my_reward_selected_card_1);
                rewardFragment.dailyTab.setBackgroundResource(0);
                rewardFragment.liveTab.setBackgroundResource(0);
                rewardFragment.pkMissionTab.setBackgroundResource(0);
                rewardFragment.fanClubTab.setBackgroundResource(0);

                rewardFragment.dailyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.liveText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.partyText.setTypeface(null, Typeface.BOLD);
                rewardFragment.pkMissionText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.fanClubText.setTypeface(null, Typeface.NORMAL);

                rewardFragment.dailyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.liveText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.partyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.white));
                rewardFragment.pkMissionText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.fanClubText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                FragmentManager childFragmentManager2 = rewardFragment.getChildFragmentManager();
                childFragmentManager2.getClass();
                androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                int fragmentContainer2 = ViewIds.fragmentContainer;
                transaction2.replace(fragmentContainer2, new RewardTabTwoFragment());
                transaction2.commit();
                break;
            }
            case 3: {
                // Example: index 3 gives the pk mission tab the second card background and a bold
                // white label, clears the other four backgrounds and shows RewardTabThreeFragment.
                rewardFragment.pkMissionTab.setBackgroundResource(DrawableIds.my_reward_selected_card_2);
                rewardFragment.dailyTab.setBackgroundResource(0);
                rewardFragment.liveTab.setBackgroundResource(0);
                rewardFragment.partyTab.setBackgroundResource(0);
                rewardFragment.fanClubTab.setBackgroundResource(0);

                rewardFragment.dailyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.liveText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.partyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.pkMissionText.setTypeface(null, Typeface.BOLD);
                rewardFragment.fanClubText.setTypeface(null, Typeface.NORMAL);

                rewardFragment.dailyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.liveText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.partyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.pkMissionText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.white));
                rewardFragment.fanClubText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                FragmentManager childFragmentManager3 = rewardFragment.getChildFragmentManager();
                childFragmentManager3.getClass();
                androidx.fragment.app.FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                int fragmentContainer3 = ViewIds.fragmentContainer;
                transaction3.replace(fragmentContainer3, new RewardTabThreeFragment());
                transaction3.commit();
                break;
            }
            // Handles index 4 and every value not matched above, so an out-of-range index still
            // lands on the fan club tab.
            default: {
                rewardFragment.fanClubTab.setBackgroundResource(DrawableIds.my_reward_selected_card_2);
                rewardFragment.dailyTab.setBackgroundResource(0);
                rewardFragment.liveTab.setBackgroundResource(0);
                rewardFragment.partyTab.setBackgroundResource(0);
                rewardFragment.pkMissionTab.setBackgroundResource(0);

                rewardFragment.dailyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.liveText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.partyText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.pkMissionText.setTypeface(null, Typeface.NORMAL);
                rewardFragment.fanClubText.setTypeface(null, Typeface.BOLD);

                rewardFragment.dailyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.liveText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.partyText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.pkMissionText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.steel_gray));
                rewardFragment.fanClubText.setTextColor(rewardFragment.requireContext().getColor(ColorIds.white));

                FragmentManager childFragmentManager4 = rewardFragment.getChildFragmentManager();
                childFragmentManager4.getClass();
                androidx.fragment.app.FragmentTransaction transaction4 = childFragmentManager4.beginTransaction();
                int fragmentContainer4 = ViewIds.fragmentContainer;
                // RewardTabFourFragment is the page shown for the fan club tab.
                transaction4.replace(fragmentContainer4, new RewardTabFourFragment());
                transaction4.commit();
                break;
            }
        }
    }
}
