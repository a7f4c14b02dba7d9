/*
 * Fills the agency center's shared adapter with answered requests when the history request
 * returns, switching the adapter to tab 1. Failures are passed to the activity's error display.
 */
package unnamed;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** The requests the agency has answered (the history tab). */
public final class AgencyHistoryCallback implements HostRequestRepository.Result<HostModels.HistoryResponse> {
    public final Agency_center_Activity activity;

    public AgencyHistoryCallback(Agency_center_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HostModels.HistoryResponse body) {
        Agency_center_Activity a = activity;
        // When isGone reports true, the reply is dropped before the loader or any list changes.
        if (a.isGone()) return;
        a.showLoading(false);
        AgencyCenterAdapter adapter = a.adapter;
        // The tab is set before the rows are replaced. Clearing first means a null history leaves
        // the list empty, which then shows the empty state.
        adapter.currentTab = 1;
        adapter.history.clear();
        if (body.history != null) adapter.history.addAll(body.history);
        adapter.notifyDataSetChanged();
        a.showEmptyState(StringResources.no_history_yet, StringResources.no_history_yet, adapter.history.isEmpty());
    }

    @Override
    public void onError(String message) {
        activity.showError(message);
    }
}
