/*
 * Fills the agency centre's hosts tab from a hosts answer. The adapter switches to tab 2 and its
 * host list is replaced wholesale. A summary strip then shows the host count and diamond totals
 * when the server sends a summary. Errors go to the activity's own error display. The callback
 * holds only the activity, and it reaches the adapter, the summary views and the empty state
 * through that activity.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** The agency's hosts with what they earned in the range, and the totals above them (the hosts tab). */
public final class AgencyHostsCallback implements HostRequestRepository.Result<HostModels.HostsResponse> {
    public final Agency_center_Activity activity;

    public AgencyHostsCallback(Agency_center_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HostModels.HostsResponse body) {
        Agency_center_Activity a = activity;
        // An answer arriving after the screen is gone is dropped, so no view of a dead activity is
        // touched.
        if (a.isGone()) return;
        a.showLoading(false);
        AgencyCenterAdapter adapter = a.adapter;
        // The tab is set before notifying, so the rebind reads tab 2 together with the new host
        // list.
        adapter.currentTab = 2;
        adapter.hosts.clear();
        // A null host list leaves the tab empty instead of failing.
        if (body.hosts != null) adapter.hosts.addAll(body.hosts);
        adapter.notifyDataSetChanged();
        HostModels.HostsSummary sum = body.summary;
        // Without a summary the strip is hidden, and its texts keep whatever they last showed.
        a.summaryArea.setVisibility(sum != null ? View.VISIBLE : View.GONE);
        if (sum != null) {
            a.sumHostsText.setText(String.valueOf(sum.hosts));
            // Each diamond total goes through PriceFormatter's parse and then its format, so it
            // shows in the formatter's display form.
            a.sumTotalText.setText(PriceFormatter.format(PriceFormatter.parse(sum.totalDiamonds)));
            a.sumAudioText.setText(PriceFormatter.format(PriceFormatter.parse(sum.audioDiamonds)));
            a.sumVideoText.setText(PriceFormatter.format(PriceFormatter.parse(sum.videoDiamonds)));
        }
        // The empty state is decided after the refill; zero hosts shows the "no hosts yet" text.
        a.showEmptyState(StringResources.no_hosts_yet, StringResources.no_hosts_yet, adapter.hosts.isEmpty());
    }

    @Override
    public void onError(String message) {
        activity.showError(message);
    }
}
