/*
 * Shows an audience panel with four tabs (all, fun club, guardian, VIP) over a ViewPager2, keeping
 * the highlighted tab, the pager page and a bottom action bar in step. onCreateView binds the
 * views. When the host is Voice_room_Activity, it also installs the pager adapter, a page-change
 * callback and a touch listener on the pager's inner RecyclerView. Tab clicks and accept calls
 * both go through selectTab. Between onStart and onStop the fragment listens for a local
 * ACTION_REFRESH_AUDIENCE broadcast, and onResume posts a refresh to the UI thread.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Implementing IntConsumer lets other objects hand this fragment a page index through accept; the
 * public view fields stay null until onCreateView runs.
 */
public class AudienceListFragment extends Fragment implements java.util.function.IntConsumer {

    /**
     * One receiver object per fragment, so onStop unregisters exactly the instance onStart
     * registered.
     */
    public final FragmentReceiver audienceRefreshReceiver = new FragmentReceiver(this, (byte) 3);

    public final void refreshOnUiThread() {
        // Skips the post when the fragment has no activity or its view has not been created yet,
        // since viewPager is only assigned in onCreateView.
        if (getActivity() == null || viewPager == null) return;

        // Posting through the activity makes runnable kind 0 run on the main thread, where views
        // may be touched.
        getActivity().runOnUiThread(new FragmentRunnable(this, (byte) 0));
    }


    public LinearLayout allTab, funClubTab, guardianTab, vipTab;
    public TextView allTxt, funClubTxt, guardianTxt, vipTxt;
    public ViewPager2 viewPager;
    public MultiTypeRecyclerAdapter pagerAdapter;

    public View bottomAreaContainer;
    public LinearLayout bottomButtonArea;
    public TextView openVipText;
    public ImageView funClubTagImage;

    public AudienceListFragment() {
        // Required empty public constructor
    }


    // TAB SELECT
    /** The pager's page (PagerCallback kind 0). */
    @Override
    public final void accept(int index) {
        // Delegates to selectTab, so an index passed in from outside gets the same styling and
        // pager move as a tab click.
        selectTab(index);
    }

    /**
     * Resets every tab to its unselected look first, then styles only the chosen one, so at most
     * one tab is highlighted. Each view is null-checked because findViewById may have returned
     * null. An index outside 0..3 leaves all tabs unselected, shows the bottom bar and does not
     * move the pager.
     */
    public final void selectTab(int index) {

        if (allTab != null) allTab.setBackground(null);
        if (funClubTab != null) funClubTab.setBackground(null);
        if (guardianTab != null) guardianTab.setBackground(null);
        if (vipTab != null) vipTab.setBackground(null);

        int unselectedColor = getResources().getColor(ColorIds.body_text, null);

        if (allTxt != null) allTxt.setTextColor(unselectedColor);
        if (funClubTxt != null) funClubTxt.setTextColor(unselectedColor);
        if (guardianTxt != null) guardianTxt.setTextColor(unselectedColor);
        if (vipTxt != null) vipTxt.setTextColor(unselectedColor);

        // Tab 0 has no bottom action bar; for tabs 1 to 3 the matching case shows it again and
        // restyles it.
        if (bottomAreaContainer != null)
            bottomAreaContainer.setVisibility(index == 0 ? View.GONE : View.VISIBLE);

        // Hidden by default; only the fun club case shows the tag again.
        if (funClubTagImage != null)
            funClubTagImage.setVisibility(View.GONE);

        switch (index) {
            case 0: // ALL
                if (allTab != null) allTab.setBackgroundResource(DrawableIds.audience_all_tab_bg);
                if (allTxt != null) allTxt.setTextColor(getResources().getColor(ColorIds.text_color, null));
                if (viewPager != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    // Passing false jumps straight to the page with no scroll animation.
                    viewPager.setCurrentItem(0, false);
                }
                break;

            case 1: // FUN CLUB
                if (funClubTab != null) funClubTab.setBackgroundResource(DrawableIds.audience_fun_club_tab_bg);
                if (funClubTxt != null) funClubTxt.setTextColor(getResources().getColor(ColorIds.text_color_day, null));
                if (viewPager != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(1, false);
                }
                if (bottomAreaContainer != null) bottomAreaContainer.setVisibility(View.VISIBLE);
                if (bottomButtonArea != null) bottomButtonArea.setBackgroundResource(DrawableIds.audience_fun_club_button_bg);
                if (openVipText != null) {
                    openVipText.setText("Join Fun Club( 100 💎) ");
                    openVipText.setTextColor(getResources().getColor(ColorIds.text_color_day, null));
                }
                if (funClubTagImage != null) funClubTagImage.setVisibility(View.VISIBLE);
                break;

            case 2: // GUARDIAN
                if (guardianTab != null) guardianTab.setBackgroundResource(DrawableIds.audience_guardian_tab_bg);
                if (guardianTxt != null) guardianTxt.setTextColor(getResources().getColor(ColorIds.text_color_day, null));
                if (viewPager != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(2, false);
                }
                if (bottomAreaContainer != null) bottomAreaContainer.setVisibility(View.VISIBLE);
                if (bottomButtonArea != null) bottomButtonArea.setBackgroundResource(DrawableIds.audience_guardian_button_bg);
                if (openVipText != null) {
                    openVipText.setText("Open Guardian");
                    openVipText.setTextColor(getResources().getColor(ColorIds.white, null));
                }
                break;

            case 3: // VIP
                if (vipTab != null) vipTab.setBackgroundResource(DrawableIds.audience_vip_tab_bg);
                if (vipTxt != null) vipTxt.setTextColor(getResources().getColor(ColorIds.text_color_day, null));
                if (viewPager != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(3, false);
                }
                if (bottomAreaContainer != null) bottomAreaContainer.setVisibility(View.VISIBLE);
                if (bottomButtonArea != null) bottomButtonArea.setBackgroundResource(DrawableIds.audience_vip_button_bg);
                if (openVipText != null) {
                    openVipText.setText("Open VIP");
                    openVipText.setTextColor(getResources().getColor(ColorIds.white, null));
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(ResourceIds.fragment_audience_list, container, false);

        // Tabs
        allTab = (LinearLayout) view.findViewById(ViewIds.allTab);
        funClubTab = (LinearLayout) view.findViewById(ViewIds.funClubTab);
        guardianTab = (LinearLayout) view.findViewById(ViewIds.guardianTab);
        vipTab = (LinearLayout) view.findViewById(ViewIds.vipTab);

        // Text views
        allTxt = (TextView) view.findViewById(ViewIds.allTxt);
        funClubTxt = (TextView) view.findViewById(ViewIds.funClubTxt);
        guardianTxt = (TextView) view.findViewById(ViewIds.guardianTxt);
        vipTxt = (TextView) view.findViewById(ViewIds.vipTxt);

        // Bottom bar
        bottomAreaContainer = view.findViewById(ViewIds.bottomAreaContainerId);
        bottomButtonArea = (LinearLayout) view.findViewById(ViewIds.bottomButtonAreaId);
        openVipText = (TextView) view.findViewById(ViewIds.openVIPTextAreaId);
        funClubTagImage = (ImageView) view.findViewById(ViewIds.funClubTagId);

        // ViewPager2
        viewPager = (ViewPager2) view.findViewById(ViewIds.viewPagerAudience);

        // Under any other host the pager is left without an adapter, page callback or touch
        // listener, while the tab clicks below are still wired.
        if (viewPager != null && getActivity() instanceof Voice_room_Activity) {

            pagerAdapter = new MultiTypeRecyclerAdapter(this);
            viewPager.setAdapter(pagerAdapter);

            viewPager.registerOnPageChangeCallback(new PagerCallback(this, (byte) 0));

            // A limit of 3 keeps three pages on each side of the current one, so from any position
            // all four tab pages stay created.
            viewPager.setOffscreenPageLimit(3);

            ViewPager2 vp = viewPager;

            // ViewPager2's first child is its internal RecyclerView; the instanceof check guards
            // against a different child.
            View child = vp.getChildAt(0);

            if (child instanceof RecyclerView) {

                RecyclerView rv = (RecyclerView) child;

                // The listener receives both the inner list and the pager.
                rv.setOnTouchListener(new PagerTouchListener(rv, vp));
            }
        }

        // Click listeners
        if (allTab != null) allTab.setOnClickListener(v -> selectTab(0));
        if (funClubTab != null) funClubTab.setOnClickListener(v -> selectTab(1));
        if (guardianTab != null) guardianTab.setOnClickListener(v -> selectTab(2));
        if (vipTab != null) vipTab.setOnClickListener(v -> selectTab(3));

        // Forces the initial state to tab 0, whether or not an adapter was set.
        selectTab(0);

        if (viewPager != null) {
            // post queues kind 2 for the next pass of the message loop, while kind 1 waits 150 ms,
            // so kind 2 normally runs first even though it is posted second.
            viewPager.postDelayed(new FragmentRunnable(this, (byte) 1), 150);

            viewPager.post(new FragmentRunnable(this, (byte) 2));
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes each time the fragment returns to the foreground, in addition to
        // broadcast-driven refreshes.
        refreshOnUiThread();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Registering here and removing in onStop means the broadcast is only handled while the
        // fragment is started; the two calls must stay paired so the receiver is never registered
        // twice.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(audienceRefreshReceiver, new IntentFilter("ACTION_REFRESH_AUDIENCE"));
    }

    @Override
    public final void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(audienceRefreshReceiver);
    }
}
