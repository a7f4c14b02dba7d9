/*
 * Runs one of the car game sheet's three red-light steps on the given image, with kind choosing
 * which static method is called.
 */
package unnamed;

import android.widget.ImageView;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

/** Turns a traffic light red; kinds 1, 2, 3: lights one to three. */
public final class TrafficLightOnRunnable implements Runnable {
    public final ImageView light;
    public final byte kind;

    public TrafficLightOnRunnable(ImageView light, byte kind) {
        this.light = light;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                CarGameBottomSheetDialogFragment.showRedLightOne(light);
                return;
            case 2:
                CarGameBottomSheetDialogFragment.showRedLightTwo(light);
                return;
            // Every kind other than 1 or 2, not only 3, lights the third light.
            default:
                CarGameBottomSheetDialogFragment.showRedLightThree(light);
        }
    }
}
