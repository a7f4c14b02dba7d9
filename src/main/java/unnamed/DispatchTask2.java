/*
 * Reads the diamond count from the held work-center activity. When a search query is entered and
 * the count is in range, it switches the recharge button to a progress state. It then sends a
 * request built from the query, the count and the activity's custom amount, and the reply goes to
 * a RechargeCallback bound to that activity.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeRequest;

import java.util.concurrent.ExecutorService;

/**
 * The init value picks the action: any value starts a diamond recharge. The library kinds 0 (a
 * pending task) and 1 (a support callback) are LibraryDispatchTask2's.
 */
public final class DispatchTask2 implements Runnable {
    public final byte init;
    public final Object handler;


    public DispatchTask2(Object handler, byte b) {
        init = b;
        this.handler = handler;
    }

    @Override
    public final void run() {
        byte btInit = init;
        Object handler = this.handler;
        switch (btInit) {

            default:
                final Work_center_diamond_recharge_Activity activity = (Work_center_diamond_recharge_Activity) handler;

                final ExecutorService executor = Work_center_diamond_recharge_Activity.EXECUTOR;
                final long diamonds = activity.getCustomDiamonds();

                // Invalid input does nothing and sends nothing: an empty query, 0 diamonds or
                // 150,000,000 diamonds leave the screen unchanged.
                if (!activity.searchQuery.isEmpty() && diamonds > 0L && diamonds <= 100_000_000L) {
                    activity.rechargeButtonText.setVisibility(View.GONE);
                    activity.rechargeProgress.setVisibility(View.VISIBLE);
                    // The button is disabled while the request is in flight, so it cannot be
                    // tapped again from this state.
                    activity.rechargeButton.setEnabled(false);

                    // The (int) cast is exact because the check above caps the count at
                    // 100,000,000, well below Integer.MAX_VALUE.
                    DiamondSellerRechargeRequest request = new DiamondSellerRechargeRequest(
                            activity.searchQuery,
                            (int) diamonds,
                            activity.getCustomAmount()
                    );

                    activity.apiService.rechargeUser(request).enqueue(new RechargeCallback(activity));
                }
                return;
        }
    }
}
