/*
 * Relays the outcome of a host request to the agency centre screen. An error message is shown on
 * the activity, and a success reloads the activity's data unless the activity reports that it is
 * gone.
 */
package unnamed;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

public final class AgencyCenterResultCallback
implements HostRequestRepository.Result {
    public final Agency_center_Activity activity;

    public AgencyCenterResultCallback(Agency_center_Activity agency_center_Activity) {
        this.activity = agency_center_Activity;
    }

    @Override
    public final void onError(String message) {
        this.activity.showError(message);
    }

    @Override
    public final void onSuccess(Object result) {
        HostModels.SimpleResponse response = (HostModels.SimpleResponse)result;
        Agency_center_Activity activity = this.activity;
        // A response that arrives after the activity reports itself gone does nothing, so no
        // reload runs against a screen that is no longer shown.
        if (activity.isGone()) {
            return;
        }
        activity.loadData();
    }
}
