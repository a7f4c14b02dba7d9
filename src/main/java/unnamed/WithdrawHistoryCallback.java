/*
 * Fills the withdraw screen's history from the reply. The reply's requests replace whatever the
 * adapter held, the list redraws, and the empty label shows only when no rows remain. Replies that
 * land after the screen is finishing or destroyed are dropped.
 */
package unnamed;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.network.model.WithdrawModels;

/** Replaces Withdraw_Activity's history list with the server's requests, newest first. */
public final class WithdrawHistoryCallback implements Callback<WithdrawModels.HistoryResponse> {
    public final Withdraw_Activity activity;

    public WithdrawHistoryCallback(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<WithdrawModels.HistoryResponse> call, Response<WithdrawModels.HistoryResponse> response) {
        Withdraw_Activity a = activity;
        if (a.isFinishingOrDestroyed()) return;
        WithdrawModels.HistoryResponse body = response.body();
        // An error status or an empty body leaves the old rows in place and shows the server's
        // message.
        if (!response.isSuccessful() || body == null) {
            a.showToast(a.getErrorMessage(response));
            return;
        }
        a.historyAdapter.items.clear();
        // A null requests list counts as empty, so the empty label shows.
        if (body.requests != null) a.historyAdapter.items.addAll(body.requests);
        a.historyAdapter.notifyDataSetChanged();
        a.historyEmpty.setVisibility(a.historyAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFailure(Call<WithdrawModels.HistoryResponse> call, Throwable t) {
        if (!activity.isFinishingOrDestroyed()) activity.showToast(activity.getString(StringResources.no_internet));
    }
}
