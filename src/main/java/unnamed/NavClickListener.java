/*
 * Routes a click from HomeFragment to one of three destinations chosen by kind. Kind 0 shows a
 * SearchSheet's sheet, kind 1 starts Notifications_Activity, and any other value shows a
 * SlotPresenter tagged "leaderboard" in the fragment's child fragment manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Notifications_Activity;

public final class NavClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final byte kind;
    
    public NavClickListener(HomeFragment host_Fragment, byte b) {
        kind = b;
        fragment = host_Fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Context requireContext;
        switch (kind) {
            case (byte)0:
                // requireContext throws if the fragment is no longer attached, so a late click
                // fails instead of using a null context.
                requireContext = this.fragment.requireContext();
                new SearchSheet(requireContext).sheet.show();
                return;
            case (byte)1:
                requireContext = this.fragment.requireContext();
                this.fragment.startActivity(new Intent(requireContext, Notifications_Activity.class));
                return;
            default:
                new SlotPresenter().show(this.fragment.getChildFragmentManager(), "leaderboard");
        }
    }
}
