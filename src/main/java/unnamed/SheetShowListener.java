package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Show listener of a sheet; kind 1: the car leaderboard opens expanded. */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final byte kind;

    public SheetShowListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        CarGameBottomSheetDialogFragment.expandLeaderboardSheet(dialog);
    }
}
