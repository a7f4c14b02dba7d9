/*
 * Adds one page of recharge history to Diamond_History_Activity's adapter and moves its paging
 * state on. The loading flag is cleared on both outcomes. A body appends its items, copies hasMore
 * and advances the page. The empty text then follows whether any items are held at all.
 */
package unnamed;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_History_Activity;
import com.calbetro.probasilive.network.TopUpApi;

/** Appends a page of recharge history; the next page is asked for only while the server says there is more. */
public final class DiamondHistoryCallback implements Callback<TopUpApi.HistoryResponse> {
    public final Diamond_History_Activity activity;

    public DiamondHistoryCallback(Diamond_History_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<TopUpApi.HistoryResponse> call, Response<TopUpApi.HistoryResponse> response) {
        Diamond_History_Activity a = activity;
        // Cleared on every answer, before the finishing check, so the loading flag never stays
        // set.
        a.isLoading = false;
        if (a.isFinishing()) return;
        TopUpApi.HistoryResponse body = response.body();
        if (body != null) {
            int start = a.historyAdapter.items.size();
            if (body.items != null) a.historyAdapter.items.addAll(body.items);
            a.historyAdapter.notifyItemRangeInserted(start, a.historyAdapter.items.size() - start);
            a.hasMore = body.hasMore;
            // The page advances only when a body arrived; a null body leaves page and hasMore
            // unchanged.
            a.page++;
        }
        // The empty text shows whenever no items are held, including after a null body on the
        // first page.
        a.emptyText.setVisibility(a.historyAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFailure(Call<TopUpApi.HistoryResponse> call, Throwable t) {
        activity.isLoading = false;
    }
}
