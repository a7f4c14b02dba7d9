package unnamed;

import android.view.View;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Kind 1: the traffic lights are green, the race waits for its result and starts. */
public final class StartRaceRunnable implements Runnable {
    public final CarGameBottomSheetDialogFragment fragment;
    public final View view;
    public final byte kind;

    public StartRaceRunnable(CarGameBottomSheetDialogFragment fragment, View view, byte kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.startRaceAfterLights(view);
    }
}
