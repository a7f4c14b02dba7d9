package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Touch listener that hands a view's touches to a gesture detector; kind 0: the car preview's swipes. */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final byte kind;

    public GestureTouchListener(GestureDetector detector, byte kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return CarGameBottomSheetDialogFragment.handlePreviewTouch(detector, view, event);
    }
}
