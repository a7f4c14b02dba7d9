/*
 * Receives results of a host request for Host_Requiest_Activity. Each callback first checks the
 * activity and does nothing once it is finishing or destroyed. An error hides the loader and
 * toasts the message, and a success reloads the host status.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

public final class HostRequestResultHandler implements HostRequestRepository.Result {

    public final Host_Requiest_Activity activity;

    public HostRequestResultHandler(Host_Requiest_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        Host_Requiest_Activity activity = this.activity;
        // Results can arrive after the screen closes; the check keeps them from touching its views
        // then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.setLoaderVisible(false);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object data) {
        HostModels.SimpleResponse response = (HostModels.SimpleResponse) data;
        Host_Requiest_Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Success only reloads the status; the response body itself is not read.
        activity.loadStatus();
    }
}
