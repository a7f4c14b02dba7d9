package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/**
 * One listener type serves the recharge buttons; kind selects the branch. Kind 1: the car game's
 * low-balance dialog opens the recharge sheet. The diamond recharge screen (2, 4) adds its kinds
 * when it comes in.
 */
public final class RechargeClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public RechargeClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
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
