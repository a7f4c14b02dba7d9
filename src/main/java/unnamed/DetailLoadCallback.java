/*
 * Applies one page of the admin detail list to Admin_Detail_Activity's fields. Each answer first
 * clears the loading flag and hides the loader. A 403 closes the screen and other failures show a
 * toast. A good body records the page and page count, then resets the rows, summary and count for
 * page 1 or appends rows for later pages. The adapter reads this same rows list, so every list
 * change is followed by a notify call.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Admin_Detail_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One page of Admin_Detail_Activity: page 1 replaces the rows and the summary, later pages append. */
public final class DetailLoadCallback implements Callback {
    public final Admin_Detail_Activity activity;
    public final int page;

    public DetailLoadCallback(Admin_Detail_Activity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Admin_Detail_Activity a = activity;
        // A late answer for a closing or destroyed screen touches none of its views.
        if (a.isFinishing() || a.isDestroyed()) return;
        a.loading = false;
        a.loaderView.setVisibility(View.GONE);
        if (response.code() == 403) {
            Toast.makeText(a, a.getString(StringResources.admin_not_admin), Toast.LENGTH_SHORT).show();
            a.finish();
            return;
        }
        AdminCenterModels.Detail body = (AdminCenterModels.Detail) response.body();
        if (!response.isSuccessful() || body == null) {
            Toast.makeText(a, DialogUtils.extractErrorMessage(response, a.getString(StringResources.something_went_wrong)), Toast.LENGTH_SHORT).show();
            return;
        }
        a.page = page;
        // Clamped to at least 1, so a server count of 0 or less becomes 1.
        a.pageCount = Math.max(1, body.pageCount);
        int size = a.rows.size();
        if (page == 1) {
            a.rows.clear();
            DialogUtils.populateSummary(a, a.summaryLayout, body.summary);
            a.countView.setText(a.getString(StringResources.admin_detail_count, body.total));
            // The old rows were cleared, so the insert start drops to 0.
            size = 0;
        }
        if (body.rows != null) a.rows.addAll(body.rows);
        // Page 1 may have removed rows, so the whole list redraws. Later pages announce only the
        // added range: 20 existing rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
        if (page == 1) a.adapter.notifyDataSetChanged();
        else a.adapter.notifyItemRangeInserted(size, a.rows.size() - size);
        a.emptyView.setVisibility(a.rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Admin_Detail_Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        a.loading = false;
        a.loaderView.setVisibility(View.GONE);
        Toast.makeText(a, a.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
