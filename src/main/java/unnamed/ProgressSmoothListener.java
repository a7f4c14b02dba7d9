/*
 * Passes the end of a smooth progress fill to
 * CarGameBottomSheetDialogFragment.onCarGameLayoutsReady. It hands over the fragment and the
 * splash and content layouts captured when the listener was built.
 */
package unnamed;

import android.widget.LinearLayout;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.games.car.custom.CustomProgressBar;

/** End of a smooth progress fill; kind 6: the car game's splash bar is full, the game shows. */
public final class ProgressSmoothListener implements CustomProgressBar.OnProgressFinishedListener {
    public final CarGameBottomSheetDialogFragment fragment;
    public final LinearLayout splash;
    public final LinearLayout content;
    public final byte kind;

    public ProgressSmoothListener(CarGameBottomSheetDialogFragment fragment, LinearLayout splash, LinearLayout content, byte kind) {
        this.fragment = fragment;
        this.splash = splash;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        // The static call takes the fragment as an argument, so the fill's end needs nothing from
        // the progress bar itself.
        CarGameBottomSheetDialogFragment.onCarGameLayoutsReady(fragment, splash, content);
    }
}
