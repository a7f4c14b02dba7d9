package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerRechargeRequest;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/**
 * One listener type serves the recharge buttons; kind selects the branch. Kind 1: the car game's
 * low-balance dialog opens the recharge sheet. Kinds 2 and 4: the seller's diamond recharge screen.
 */
public final class RechargeClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Object target;
    public final byte kind;

    public RechargeClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kinds 2 and 4: the seller's recharge screen. 2 sells the diamonds in the custom fields to the
     * user found, 4 opens the whole recharge history.
     */
    @Override
    public void onClick(View v) {
        Work_center_diamond_recharge_Activity a = (Work_center_diamond_recharge_Activity) target;
        if (kind == 4) {
            a.startActivity(new Intent(a, Work_center_Recharge_histoy_Activity.class));
            return;
        }
        long diamonds = a.getCustomDiamonds();
        if (a.searchQuery == null || a.searchQuery.isEmpty() || diamonds <= 0) return;
        a.rechargeButton.setEnabled(false);
        a.rechargeButtonText.setVisibility(View.GONE);
        a.rechargeProgress.setVisibility(View.VISIBLE);
        a.apiService.rechargeUser(new DiamondSellerRechargeRequest(a.searchQuery, (int) diamonds, a.getCustomAmount()))
                .enqueue(new RechargeCallback(a));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((CarGameBottomSheetDialogFragment) target).onRechargeConfirmed(dialog, which);
                return;
        }
    }
}
