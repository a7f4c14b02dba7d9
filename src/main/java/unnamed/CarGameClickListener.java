/*
 * Routes clicks from the car game bottom sheet to one fragment handler. The handler is chosen by a
 * byte code that is fixed when the listener is built, so a single listener class can serve many
 * buttons. Codes 0 to 10 each map to their own handler, and every other value falls through to
 * openHistory.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

public final class CarGameClickListener implements View.OnClickListener {
    /**
     * Read on every click and never changed, so a button keeps the same handler for the life of
     * this listener.
     */
    public final byte action;
    public final CarGameBottomSheetDialogFragment fragment;

    public CarGameClickListener(CarGameBottomSheetDialogFragment carGameBottomSheetDialogFragment, byte b) {
        this.action = b;
        this.fragment = carGameBottomSheetDialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Codes 0, 3, 4, 7, 8 and 10 go through static helpers that take the fragment as
                // an argument; the other codes call instance methods on the fragment directly.
                CarGameBottomSheetDialogFragment.onShowCarGameClick(fragment, view);
                return;
            case 1:
                fragment.openFirstCarPreview(view);
                return;
            case 2:
                fragment.openSecondCarPreview(view);
                return;
            case 3:
                CarGameBottomSheetDialogFragment.callMaintenanceClicked(fragment, view);
                return;
            case 4:
                CarGameBottomSheetDialogFragment.callShowCarGameClicked(fragment, view);
                return;
            case 5:
                fragment.openRecharge(view);
                return;
            case 6:
                fragment.onCloseClicked(view);
                return;
            case 7:
                CarGameBottomSheetDialogFragment.dispatchCarGameSheetPrimaryClick(fragment, view);
                return;
            case 8:
                CarGameBottomSheetDialogFragment.dispatchCarGameSheetSecondaryClick(fragment, view);
                return;
            case 9:
                fragment.onWinRateClicked(view);
                return;
            case 10:
                CarGameBottomSheetDialogFragment.onLeaderboardClick(fragment, view);
                return;
            // Catches any code outside 0 to 10, so both 11 and -1 open history and nothing fails.
            default:
                fragment.openHistory(view);
                return;
        }
    }
}
