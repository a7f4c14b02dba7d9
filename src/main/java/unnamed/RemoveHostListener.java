package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

/**
 * The agency's host removal (ClickDispatcher2 kind 6's confirm): kind 1 runs on confirm and sends
 * the removal; its answer reloads the list.
 */
public final class RemoveHostListener implements Runnable, HostRequestRepository.Result {
    public final Agency_center_Activity activity;
    public final HostModels.AgencyHostRow row;
    public final byte kind;

    public RemoveHostListener(Agency_center_Activity activity, HostModels.AgencyHostRow row, byte kind) {
        this.activity = activity;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A row without a user has no one to remove.
        if (row.user == null || row.user.userId == null) return;
        activity.showLoading(true);
        HostRequestRepository repository = activity.repository;
        repository.enqueue(repository.api().removeHost(row.user.userId), this);
    }

    @Override
    public final void onError(String message) {
        activity.showError(message);
    }

    @Override
    public final void onSuccess(Object data) {
        if (activity.isGone()) return;
        String name = row.user.name;
        Toast.makeText(activity, activity.getString(StringResources.host_removed_fmt, name == null ? "" : name), Toast.LENGTH_SHORT).show();
        activity.loadData();
    }
}
