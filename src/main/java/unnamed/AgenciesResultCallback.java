package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** The agencies found for the search text (DispatchRunnable4 kind 19): they replace the list. */
public final class AgenciesResultCallback implements HostRequestRepository.Result {
    public final Host_Requiest_Activity activity;

    public AgenciesResultCallback(Host_Requiest_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        if (activity.isFinishing()) return;
        HostModels.AgenciesResponse response = (HostModels.AgenciesResponse) data;
        HostCardAdapter adapter = activity.agencyAdapter;
        adapter.cards.clear();
        if (response.agencies != null) adapter.cards.addAll(response.agencies);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(String message) {
        if (!activity.isFinishing() && message != null && !message.isEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
