package unnamed;

import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Takes the voice seat plans: the user's level and the minimum levels of plans 3 and 4, then
 * redraws the chosen plan so the create button follows them. A failure keeps the built-in
 * thresholds.
 */
public final class SeatPlansCallback implements RoomCallback {
    public final Create_Voice_Room_Activity activity;

    public SeatPlansCallback(Create_Voice_Room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        RoomModels.SeatPlansResponse plans = (RoomModels.SeatPlansResponse) data;
        activity.userLevel = plans.yourLevel;
        if (plans.plans != null && plans.plans.size() >= 4) {
            activity.level3Threshold = plans.plans.get(2).minLevel;
            activity.level4Threshold = plans.plans.get(3).minLevel;
        }
        if (!activity.isFinishing()) activity.selectSeatPlan(activity.selectedLevel);
    }

    @Override
    public void onError(String message) {
    }
}
