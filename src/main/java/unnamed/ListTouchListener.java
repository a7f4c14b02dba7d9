package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Touch listener of a scrolling list inside a sheet; kind 0: the car leaderboard keeps its drags. */
public final class ListTouchListener implements View.OnTouchListener {
    public final byte kind;

    public ListTouchListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return CarGameBottomSheetDialogFragment.claimTouchForScroll(view, event);
    }
}
