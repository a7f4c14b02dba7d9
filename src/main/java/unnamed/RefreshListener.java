/*
 * Reloads the seller's recharge history when the list is pulled down. The answer goes to a
 * TypedDispatcher holding the activity.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;

/** A pull to refresh; kind 13: the seller's recharge history loads again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Work_center_Recharge_histoy_Activity activity;
    public final byte kind;

    public RefreshListener(Work_center_Recharge_histoy_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Runs again the same request as before, with the same argument; the dispatcher handles
        // the answer and the refresh state.
        activity.apiService.getDiamondSellerHistory(100).enqueue(new TypedDispatcher(activity, (byte) 27));
    }
}
