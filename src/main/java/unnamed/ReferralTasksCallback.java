/*
 * Replaces a loading shimmer with the referral tasks, or with an empty text when there are none.
 * Any bad answer or network failure ends the same way as an empty list. The shimmer and the empty
 * text may be null, and are then skipped.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.invite.ReferralTasksResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The referral tasks of the "how to invite" sheet: the list, or its empty text, replaces the shimmer. */
public final class ReferralTasksCallback implements Callback<ReferralTasksResponse> {
    public final ShimmerFrameLayout shimmer;
    public final RecyclerView list;
    public final MultiTypeRecyclerAdapter adapter;
    public final TextView emptyText;

    public ReferralTasksCallback(ShimmerFrameLayout shimmer, RecyclerView list, MultiTypeRecyclerAdapter adapter, TextView emptyText) {
        this.shimmer = shimmer;
        this.list = list;
        this.adapter = adapter;
        this.emptyText = emptyText;
    }

    @Override
    public void onResponse(Call<ReferralTasksResponse> call, Response<ReferralTasksResponse> response) {
        ReferralTasksResponse body = response.body();
        // A good answer needs HTTP success, a body, its success flag and non-null data. The data
        // is copied into a new list, so the adapter does not hold the response's own list.
        show(response.isSuccessful() && body != null && body.success && body.data != null ? new ArrayList<>(body.data) : new ArrayList<>());
    }

    @Override
    public void onFailure(Call<ReferralTasksResponse> call, Throwable t) {
        show(new ArrayList<>());
    }

    /**
     * The adapter's list is replaced, not changed in place. The list shows only when there are
     * tasks, and the empty text only when there are none.
     */
    public void show(ArrayList<Object> tasks) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        adapter.dataSource = tasks;
        adapter.notifyDataSetChanged();
        list.setVisibility(tasks.isEmpty() ? View.GONE : View.VISIBLE);
        if (emptyText != null) emptyText.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
