package unnamed;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

/**
 * One task type serves several owners; kind selects the branch. Kind 13: the car game applies its
 * close and minimise rules on the UI thread. Kind 5: the CalbeTro engine's join, reported on the
 * main thread. Kind 2: the agency centre's search after typing stops. The call screen's kind 9 is
 * built but never posted.
 */
public final class ControllerTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ControllerTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Agency_center_Activity's search, 400 ms after the last edit (TextWatcherAdapter mode 0).
                ((Agency_center_Activity) ((TextWatcherAdapter) target).owner).loadData();
                return;
            case 5:
                ((CalbeTroEngine) target).onJoined();
                return;
            case 13:
                ((CarGameBottomSheetDialogFragment) target).applyCloseBehavior();
                return;
        }
    }
}
