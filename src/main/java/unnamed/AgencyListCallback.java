/*
 * Shows agency search results on the host request screen. The card list is replaced with the
 * answer's agencies, and then either the list or the empty area is shown, not both. A failure
 * hides the loader and shows the message as a short toast.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/** The agencies a would-be host can ask to join, for the search text. */
public final class AgencyListCallback implements HostRequestRepository.Result<HostModels.AgenciesResponse> {
    public final Host_Requiest_Activity activity;

    public AgencyListCallback(Host_Requiest_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HostModels.AgenciesResponse body) {
        Host_Requiest_Activity a = activity;
        // Answers reaching a finishing or destroyed activity are ignored.
        if (a.isFinishing() || a.isDestroyed()) return;
        a.setLoaderVisible(false);
        HostCardAdapter adapter = a.agencyAdapter;
        adapter.cards.clear();
        if (body.agencies != null) adapter.cards.addAll(body.agencies);
        adapter.notifyDataSetChanged();
        // An empty card list gives GONE for the list and VISIBLE for the empty area; any agency
        // flips both.
        a.agenciesList.setVisibility(adapter.cards.isEmpty() ? View.GONE : View.VISIBLE);
        a.emptyArea.setVisibility(adapter.cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        // The same lifecycle guard as on success, so no toast is shown on a closing screen.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.setLoaderVisible(false);
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
