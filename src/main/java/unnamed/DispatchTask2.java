package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeRequest;

import java.util.concurrent.ExecutorService;

/**
 * The init value picks the action: 0 completes a pending task, 1 dispatches a support callback,
 * and any other value starts a diamond recharge.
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

            case 0:
                TaskHolder taskHolder = (TaskHolder) this.handler;
                Intent intent = taskHolder.intent;
                String action = intent.getAction();

                // Completes the pending task with a null result.
                taskHolder.completion.trySetResult(null);
                return;


            case 1:
                PagerAdapterHolder holder = (PagerAdapterHolder) this.handler;

                ((MessageDispatcher) holder.dispatcher).dispatch(new SupportCallback(holder, (byte) 11));

                return;

            default:
                final Work_center_diamond_recharge_Activity activity = (Work_center_diamond_recharge_Activity) handler;

                final ExecutorService executor = Work_center_diamond_recharge_Activity.executor;
                final long diamonds = activity.getCustomDiamonds();

                // A recharge needs a non-empty user query and between 1 and 100,000,000 diamonds;
                // otherwise nothing is sent. The upper bound keeps the (int) cast below within
                // range (2,147,483,647).
                if (!activity.searchQuery.isEmpty() && diamonds > 0L && diamonds <= 100_000_000L) {
                    // The button is disabled and the progress spinner shown before the request is
                    // queued, so a second tap cannot send it again.
                    activity.rechargeButtonText.setVisibility(View.GONE);
                    activity.rechargeProgress.setVisibility(View.VISIBLE);
                    activity.rechargeButton.setEnabled(false);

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
