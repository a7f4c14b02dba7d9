/*
 * Fills the agency centre's requests tab (adapter tab 0) with the pending host requests from the
 * answer, replacing what was listed before. When nothing comes back, it shows the "no pending
 * requests" empty state. Errors go to the activity's error display.
 */
package unnamed;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** The host requests waiting for the agency's answer (the requests tab). */
public final class AgencyRequestsCallback implements HostRequestRepository.Result<HostModels.AgencyRequestsResponse> {
    public final Agency_center_Activity activity;

    public AgencyRequestsCallback(Agency_center_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HostModels.AgencyRequestsResponse body) {
        Agency_center_Activity a = activity;
        // The answer is dropped when the screen is already gone.
        if (a.isGone()) return;
        a.showLoading(false);
        AgencyCenterAdapter adapter = a.adapter;
        // The tab is set before the notify, so rows rebind as requests.
        adapter.currentTab = 0;
        adapter.requests.clear();
        // A null list counts as no requests and leads to the empty state.
        if (body.requests != null) adapter.requests.addAll(body.requests);
        adapter.notifyDataSetChanged();
        a.showEmptyState(StringResources.no_pending_requests, StringResources.no_pending_requests, adapter.requests.isEmpty());
    }

    @Override
    public void onError(String message) {
        activity.showError(message);
    }
}
