/*
 * Dialog click listener whose kind byte picks the action. Kind 0 hands the dialog and button index
 * to the car game fragment's recharge-dialog handler. Every other kind only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

public final class CarGameDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final byte kind;

    public CarGameDialogClickListener(byte kind) {
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                CarGameBottomSheetDialogFragment.dismissRechargeDialog(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
