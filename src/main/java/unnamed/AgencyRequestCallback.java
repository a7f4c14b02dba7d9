/*
 * Handles the answer to an agency's accept or reject call on a host request: a failure goes to the
 * screen's error display, and a success shows a toast for the decision, then reloads the screen's
 * data.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;

public final class AgencyRequestCallback implements HostRequestRepository.Result {
    public final Agency_center_Activity activity;
    public final boolean accepted;

    public AgencyRequestCallback(Agency_center_Activity agency_center_Activity, boolean accepted) {
        this.activity = agency_center_Activity;
        this.accepted = accepted;
    }

    @Override // com.calbetro.probasilive.network.HostRequestRepository.Result
    public final void onError(String str) {
        this.activity.showError(str);
    }

    @Override // com.calbetro.probasilive.network.HostRequestRepository.Result
    public final void onSuccess(Object obj) {
        Agency_center_Activity agency_center_Activity = this.activity;
        // Stops here once the activity is gone, so no toast or reload runs against a finished
        // screen.
        if (agency_center_Activity.isGone()) {
            return;
        }
        // The message depends on whether the request was accepted.
        Toast.makeText(agency_center_Activity, agency_center_Activity.getString(this.accepted ? StringResources.request_accepted : StringResources.request_rejected), Toast.LENGTH_SHORT).show();
        // The reload comes after the toast so the list reflects the request just handled.
        agency_center_Activity.loadData();
    }
}
