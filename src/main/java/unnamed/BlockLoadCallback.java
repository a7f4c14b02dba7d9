/*
 * Merges one page of MonitorBlockListActivity's block list into the activity's fields. A reply is
 * applied only if its call is still the activity's pendingRequest. It then clears loading and
 * hides the loader. A failed status, a null body or success false shows the server's error text,
 * or the generic message when there is none.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A page of the monitor's blocks: reset replaces the list, a later page adds to it. */
public final class BlockLoadCallback implements Callback {
    public final MonitorBlockListActivity activity;
    public final boolean reset;

    public BlockLoadCallback(MonitorBlockListActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onResponse(Call call, Response response) {
        MonitorBlockListActivity a = activity;
        // Checking pendingRequest drops the reply of any call the activity has since replaced, so
        // an older page can't overwrite a newer list.
        if (a.isFinishing() || a.isDestroyed() || call != a.pendingRequest) return;
        a.loading = false;
        a.loader.setVisibility(View.GONE);
        ApiModels.MonitorBlockResponse body = (ApiModels.MonitorBlockResponse) response.body();
        if (!response.isSuccessful() || body == null || !body.success) {
            a.showToast(DialogUtils.extractErrorMessage(response, a.getString(StringResources.something_went_wrong)));
            return;
        }
        if (reset) a.blockedUsers.clear();
        if (body.blocks != null) a.blockedUsers.addAll(body.blocks);
        // loadedCount follows the list's real size (20 kept plus a page of 20 gives 40), while
        // total is the server's full count.
        a.loadedCount = a.blockedUsers.size();
        a.total = body.total;
        a.adapter.notifyDataSetChanged();
        a.setEmptyState(a.blockedUsers.isEmpty());
        // The count line is only turned on here, when the list has rows.
        if (!a.blockedUsers.isEmpty()) {
            a.countView.setVisibility(View.VISIBLE);
            a.countView.setText(a.getString(StringResources.monitor_blocks_count, body.total));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        MonitorBlockListActivity a = activity;
        // A cancelled call stays silent instead of showing the no_internet toast.
        if (a.isFinishing() || a.isDestroyed() || call.isCanceled()) return;
        a.loading = false;
        a.loader.setVisibility(View.GONE);
        a.showToast(a.getString(StringResources.no_internet));
    }
}
