package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Key listener of the car game's dialog; kind 0: the back key follows the close and minimise rules. */
public final class CarGameDialogKeyListener implements DialogInterface.OnKeyListener {
    public final CarGameBottomSheetDialogFragment fragment;
    public final byte kind;

    public CarGameDialogKeyListener(CarGameBottomSheetDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return CarGameBottomSheetDialogFragment.handleDialogKey(fragment, dialog, keyCode, event);
    }
}
