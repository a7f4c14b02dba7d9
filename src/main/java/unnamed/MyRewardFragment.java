/*
 * Shows a rewards screen with five tabs and fills its fragmentContainer with a child fragment.
 * onCreateView binds the tab layouts and labels, gives each tab a TabClickListener with its index,
 * then calls updateTabs. updateTabs styles the daily tab as selected, resets the other four to a
 * plain look and replaces the container's content.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class MyRewardFragment extends Fragment {
    public LinearLayout dailyTab, liveTab, partyTab, pkMissionTab, fanClubTab;
    public TextView dailyText, liveText, partyText, pkMissionText, fanClubText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(ResourceIds.fragment_my__reward__regular_, container, false);
        
        // Find all tab views
        dailyTab = rootView.findViewById(ViewIds.dailyTab);
        liveTab = rootView.findViewById(ViewIds.liveTab);
        partyTab = rootView.findViewById(ViewIds.partyTab);
        pkMissionTab = rootView.findViewById(ViewIds.pkMissionTab);
        fanClubTab = rootView.findViewById(ViewIds.fanClubTab);
        
        // Find text views for styling
        dailyText = rootView.findViewById(ViewIds.dailyText);
        liveText = rootView.findViewById(ViewIds.liveText);
        partyText = rootView.findViewById(ViewIds.partyText);
        pkMissionText = rootView.findViewById(ViewIds.pkMissionText);
        fanClubText = rootView.findViewById(ViewIds.fanClubText);
        
        // Set up click listeners for each tab
        dailyTab.setOnClickListener(new TabClickListener(this, (byte) 0));
        // Indices 0 to 4 follow the order daily, live, party, PK mission, fan club.
        liveTab.setOnClickListener(new TabClickListener(this, (byte) 1));
        partyTab.setOnClickListener(new TabClickListener(this, (byte) 2));
        pkMissionTab.setOnClickListener(new TabClickListener(this, (byte) 3));
        fanClubTab.setOnClickListener(new TabClickListener(this, (byte) 4));
        
        // Initialize default tab (Daily)
        updateTabs();
        
        return rootView;
    }
    
    /**
     * Needs onCreateView to have bound the fields first. The fragment must also be attached, since
     * requireContext throws IllegalStateException otherwise.
     */
    public final void updateTabs() {
          // The daily tab gets the selected card background with bold white text.
          dailyTab.setBackgroundResource(DrawableIds.my_reward_selected_card_1);
          dailyText.setTypeface(null, android.graphics.Typeface.BOLD);
          dailyText.setTextColor(requireContext().getColor(ColorIds.white));

        
        // Resource id 0 removes the background, and the other four labels become normal-weight
        // steel gray.
        liveTab.setBackgroundResource(0);
         this.partyTab.setBackgroundResource(0);
         pkMissionTab.setBackgroundResource(0);
         fanClubTab.setBackgroundResource(0);
        liveText.setTypeface(null, android.graphics.Typeface.NORMAL);
         this.partyText.setTypeface(null, android.graphics.Typeface.NORMAL);
         pkMissionText.setTypeface(null, android.graphics.Typeface.NORMAL);
         fanClubText.setTypeface(null, android.graphics.Typeface.NORMAL);
        liveText.setTextColor(requireContext().getColor(ColorIds.steel_gray));
         this.partyText.setTextColor(requireContext().getColor(ColorIds.steel_gray));
         pkMissionText.setTextColor(requireContext().getColor(ColorIds.steel_gray));
         fanClubText.setTextColor(requireContext().getColor(ColorIds.steel_gray));
        

        // A new RewardTabTwoFragment is created on each call. replace removes whatever fragment
        // sat in fragmentContainer, so repeated calls do not stack fragments.
        Fragment fragment = new RewardTabTwoFragment();

         androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        int i = ViewIds.fragmentContainer;
         transaction.replace(i, fragment);
         
         // commit schedules the change to run later on the main thread. It throws
         // IllegalStateException if called after the fragment's state was saved.
         transaction.commit();
    }
}
