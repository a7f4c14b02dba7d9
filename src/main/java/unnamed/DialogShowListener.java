package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Show listener of the car game's sheets; kind 0: the game sheet, 2: the speed ranking. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final byte kind;

    public DialogShowListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (kind == 2) {
            CarGameBottomSheetDialogFragment.expandSpeedRankSheet(dialog);
        } else {
            CarGameBottomSheetDialogFragment.styleSheetTransparent(dialog);
        }
    }
}
