/*
 * Receives the outcome of a host cards request for Host_Activity and updates that screen. Both
 * paths stop the loading indicator and the pull-to-refresh spinner. The error path may also show a
 * toast. The success path replaces the activity's cards list, may adopt a new target minutes
 * value, and refreshes the adapter and the empty view. Each path does nothing once the activity is
 * destroyed or finishing, so a late response leaves its views untouched.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

import java.util.ArrayList;

public final class HostCardsCallback implements HostRequestRepository.Result {
    public final Host_Activity activity;

    public HostCardsCallback(Host_Activity host_Activity) {
        this.activity = host_Activity;
    }

    @Override
    public final void onError(String str) {
        Host_Activity host_Activity = this.activity;
        if (!host_Activity.isDestroyedOrFinishing()) {
            host_Activity.loaderView.setVisibility(View.GONE);
            host_Activity.refreshLayout.setRefreshing(false);
            // A null or empty message still clears the spinners, just without a toast.
            if (str != null && !str.isEmpty()) {
                Toast.makeText(host_Activity, str, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        HostModels.HostCardsResponse hostCardsResponse = (HostModels.HostCardsResponse) obj;
        Host_Activity host_Activity = this.activity;
        if (!host_Activity.isDestroyedOrFinishing()) {
            host_Activity.loaderView.setVisibility(View.GONE);
            host_Activity.refreshLayout.setRefreshing(false);
            ArrayList arrayList = host_Activity.cards;
            // The list is cleared before the null check, so a null response leaves it empty and
            // shows the empty view.
            arrayList.clear();
            if (hostCardsResponse != null) {
                // Only positive values replace requestCode, so 45 sets it to 45 while 0 or a
                // negative value keeps the previous one.
                if (hostCardsResponse.targetMinutes > 0) {
                    host_Activity.requestCode = hostCardsResponse.targetMinutes;
                }
                if (hostCardsResponse.hosts != null) {
                    arrayList.addAll(hostCardsResponse.hosts);
                }
            }
            host_Activity.adapter.notifyDataSetChanged();
            host_Activity.emptyView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
