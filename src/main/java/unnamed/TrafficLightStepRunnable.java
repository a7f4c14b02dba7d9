/*
 * Runnable that, when posted, calls one of the fragment's three green-light steps on the given
 * light view, picked by kind.
 */
package unnamed;

import android.widget.ImageView;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Turns a traffic light green; kinds 0, 1, 2: lights one to three. */
public final class TrafficLightStepRunnable implements Runnable {
    public final CarGameBottomSheetDialogFragment fragment;
    public final ImageView light;
    /**
     * 0 picks step one and 1 step two; any other value, not only 2, falls to step three.
     */
    public final byte kind;

    public TrafficLightStepRunnable(CarGameBottomSheetDialogFragment fragment, ImageView light, byte kind) {
        this.fragment = fragment;
        this.light = light;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                fragment.startGreenLightOne(light);
                return;
            case 1:
                fragment.startGreenLightTwo(light);
                return;
            default:
                fragment.startGreenLightThree(light);
        }
    }
}
