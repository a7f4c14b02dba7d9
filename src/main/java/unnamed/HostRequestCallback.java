/*
 * Handles the host-status reply for the host request screen and rebuilds that screen from it. A
 * success stores the status on the activity, hides every section, then reopens only those the
 * status calls for: host cards, then either the pending request, a button to request another live
 * type, or an agency search that starts a second request. Errors hide the loader and show the
 * message as a toast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HostRequestCallback implements HostRequestRepository.Result {
    /**
     * Screen this callback updates; both results leave it alone once it is finishing or destroyed.
     */
    public final Host_Requiest_Activity activity;

    public HostRequestCallback(Host_Requiest_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        HostModels.StatusResponse statusResponse = (HostModels.StatusResponse) result;
        Host_Requiest_Activity hostRequiest_Activity = this.activity;
        // A reply arriving after the screen closes is dropped so no views of a dead activity are
        // touched.
        if (hostRequiest_Activity.isFinishing() || hostRequiest_Activity.isDestroyed()) {
            return;
        }
        hostRequiest_Activity.status = statusResponse;
        hostRequiest_Activity.setLoaderVisible(false);
        // All sections are hidden and old host cards removed first, so a repeated reply never
        // leaves stale cards or a section from an earlier status visible.
        hostRequiest_Activity.pendingArea.setVisibility(View.GONE);
        hostRequiest_Activity.myHostsArea.setVisibility(View.GONE);
        hostRequiest_Activity.myHostsArea.removeAllViews();
        hostRequiest_Activity.requestOtherButton.setVisibility(View.GONE);
        hostRequiest_Activity.searchArea.setVisibility(View.GONE);
        hostRequiest_Activity.agenciesList.setVisibility(View.GONE);
        hostRequiest_Activity.emptyArea.setVisibility(View.GONE);
        HostModels.StatusResponse statusResponse2 = hostRequiest_Activity.status;
        List<HostModels.MyHost> list = statusResponse2.hosts;
        if (list != null && !statusResponse2.hosts.isEmpty()) {
            LayoutInflater from = LayoutInflater.from(hostRequiest_Activity);
            // One card per host, inflated without attaching and added by hand after its texts are
            // set.
            for (HostModels.MyHost myHost : hostRequiest_Activity.status.hosts) {
                View inflate = from.inflate(ResourceIds.item_my_host_card, hostRequiest_Activity.myHostsArea, false);
                TextView textView = (TextView) inflate.findViewById(ViewIds.myHostTypeTVId);
                int i = StringResources.you_are_host;
                String liveTypeLabel = hostRequiest_Activity.getLiveTypeLabel(myHost.liveType);
                Object[] objArr = new Object[1];
                objArr[0] = liveTypeLabel;
                textView.setText(hostRequiest_Activity.getString(i, objArr));
                if (myHost.agency != null) {
                    ((TextView) inflate.findViewById(ViewIds.myHostAgencyTVId)).setText(myHost.agency.name);
                }
                TextView textView2 = (TextView) inflate.findViewById(ViewIds.myHostSinceTVId);
                int i2 = StringResources.host_since_line;
                Object[] objArr2 = new Object[1];
                String str = myHost.since;
                Date sinceDate = DateFormatter.parse(str);
                // A since value DateFormatter cannot parse yields an empty string in the since
                // line instead of a failure.
                objArr2[0] = sinceDate == null ? "" : new SimpleDateFormat("EEE, M/d/yyyy", Locale.US).format(sinceDate);
                textView2.setText(hostRequiest_Activity.getString(i2, objArr2));
                hostRequiest_Activity.myHostsArea.addView(inflate);
            }
            hostRequiest_Activity.myHostsArea.setVisibility(View.VISIBLE);
        }
        HostModels.StatusResponse statusResponse3 = hostRequiest_Activity.status;
        // A pending request wins: it is shown and the method returns, so the request button and
        // agency search stay hidden even when canRequest has entries.
        if (statusResponse3.pending != null) {
            String str2 = statusResponse3.pending.agency != null ? statusResponse3.pending.agency.name : "";
            hostRequiest_Activity.pendingText.setText(hostRequiest_Activity.getString(StringResources.pending_request_text, hostRequiest_Activity.getLiveTypeLabel(statusResponse3.pending.liveType), str2));
            hostRequiest_Activity.pendingDate.setText(DateFormatter.format(hostRequiest_Activity.status.pending.createdAt));
            hostRequiest_Activity.pendingArea.setVisibility(View.VISIBLE);
            return;
        }
        // No requestable live types means nothing more is shown; emptyArea also stays hidden on
        // this path.
        if (statusResponse3.canRequest == null || statusResponse3.canRequest.isEmpty()) {
            return;
        }
        HostModels.StatusResponse statusResponse4 = hostRequiest_Activity.status;
        boolean z = (statusResponse4.hosts == null || statusResponse4.hosts.isEmpty()) ? false : true;
        HostModels.StatusResponse statusResponse5 = hostRequiest_Activity.status;
        // A host with the same agency gets a button for the first requestable type, bound to the
        // first host's agency, instead of the search.
        if (statusResponse5.sameAgency && z) {
            String liveTypeLabel2 = hostRequiest_Activity.getLiveTypeLabel(statusResponse5.canRequest.get(0));
            hostRequiest_Activity.requestOtherButton.setText(hostRequiest_Activity.getString(StringResources.request_other_type, liveTypeLabel2));
            hostRequiest_Activity.requestOtherButton.setVisibility(View.VISIBLE);
            hostRequiest_Activity.requestOtherButton.setOnClickListener(new ClickDispatcher2(hostRequiest_Activity, hostRequiest_Activity.status.hosts.get(0).agency, (byte) 26));
            return;
        }
        hostRequiest_Activity.searchArea.setVisibility(View.VISIBLE);
        // The agency list is fetched with whatever is currently typed, trimmed; AgencyListCallback
        // handles that second reply.
        String trimmedText = MiscUtils.getTrimmedText(hostRequiest_Activity.searchInput);
        HostRequestRepository hostRequestRepository = hostRequiest_Activity.repository;
        hostRequestRepository.enqueue(hostRequestRepository.api().agencies(trimmedText), new AgencyListCallback(hostRequiest_Activity));
    }

    @Override
    public final void onError(String str) {
        Host_Requiest_Activity hostRequiest_Activity = this.activity;
        if (hostRequiest_Activity.isFinishing() || hostRequiest_Activity.isDestroyed()) {
            return;
        }
        // Only the loader is hidden; sections set by an earlier success stay as they were.
        hostRequiest_Activity.setLoaderVisible(false);
        Toast.makeText(hostRequiest_Activity, str, Toast.LENGTH_SHORT).show();
    }
}
