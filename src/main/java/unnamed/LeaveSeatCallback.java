/*
 * Handles a Retrofit reply for the deposit history screen. A good reply replaces the activity's
 * history list with the returned entries and refreshes its adapter. A bad status, a missing body
 * or a body reporting failure shows a toast with the extracted error message instead.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Work_center_deposit_history_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A screen's answer to a request; kind 4: the seller's deposit requests, newest first, with their status. */
public final class LeaveSeatCallback implements Callback {
    public final Work_center_deposit_history_Activity activity;
    public final byte kind;

    public LeaveSeatCallback(Work_center_deposit_history_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Work_center_deposit_history_Activity a = activity;
        // Replies that arrive for a finishing screen are dropped.
        if (a.isFinishing()) return;
        DiamondSellerHistoryResponse body = (DiamondSellerHistoryResponse) response.body();
        if (!response.isSuccessful() || body == null || !body.isSuccess()) {
            Toast.makeText(a, DialogUtils.extractErrorMessage(response, a.getString(StringIds.something_went_wrong)), Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is cleared before the data is checked, so a success without data shows an empty
        // list instead of stale rows.
        a.historyList.clear();
        if (body.getData() != null) a.historyList.addAll(body.getData());
        a.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, StringIds.no_internet, Toast.LENGTH_SHORT).show();
    }
}
