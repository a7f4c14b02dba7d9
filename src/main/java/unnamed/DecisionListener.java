/*
 * Runs once the user has confirmed, passing the request and a yes/no flag to the agency screen's
 * decideRequest.
 */
package unnamed;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.model.HostModels;

/** The agency's confirmed answer to a host request: kind 0 accepts, 1 rejects. */
public final class DecisionListener implements Runnable {
    public final Agency_center_Activity activity;
    public final HostModels.AgencyRequest request;
    public final byte kind;

    public DecisionListener(Agency_center_Activity activity, HostModels.AgencyRequest request, byte kind) {
        this.activity = activity;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 maps to true, so any other kind counts as a rejection.
        activity.decideRequest(request, kind == 0);
    }
}
