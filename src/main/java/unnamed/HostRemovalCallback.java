/*
 * Handles the outcome of a host removal request for Host_Activity. Both outcomes clear the
 * activity's loading flag and then stop if the activity is destroyed or finishing. An error shows
 * its message as a toast. A success shows a formatted message with the removed card's user name
 * and then reloads the host list.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

public final class HostRemovalCallback implements HostRequestRepository.Result {
    public final Host_Activity activity;
    public final HostModels.HostCard card;

    public HostRemovalCallback(Host_Activity activity, HostModels.HostCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final void onError(String str) {
        Host_Activity activity = this.activity;
        activity.loading = false;
        // The flag is cleared before this check, so loading is reset even when no UI work follows.
        if (activity.isDestroyedOrFinishing()) {
            return;
        }
        if (str != null && !str.isEmpty()) {
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        HostModels.SimpleResponse simpleResponse = (HostModels.SimpleResponse) obj;
        Host_Activity activity = this.activity;
        activity.loading = false;
        if (activity.isDestroyedOrFinishing()) {
            return;
        }
        int messageRes = StringResources.host_removed_fmt;
        String name = this.card.user.name;
        // A null user name is formatted as an empty string.
        String string = activity.getString(messageRes, name == null ? "" : name);
        if (string != null && !string.isEmpty()) {
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        }
        activity.loadHosts();
    }
}
