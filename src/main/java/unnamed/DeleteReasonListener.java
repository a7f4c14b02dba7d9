/*
 * Sends the account-deletion reason chosen by index. The index is checked against the reasons
 * list, its key goes into a one-entry body, and the server's answer becomes a toast. Answers that
 * arrive after the screen has started finishing are dropped.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.calbetro.probasilive.network.AccountDeleteApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Kind 0: the reason picked in the account-delete dialog is sent as the deletion request; the server's answer is shown. */
public final class DeleteReasonListener implements IntCallback {
    public final Activity activity;
    public final AccountDeleteApi api;
    public final List<AccountDeleteApi.Reason> reasons;
    public final byte kind;

    public DeleteReasonListener(Activity activity, AccountDeleteApi api, List<AccountDeleteApi.Reason> reasons, byte kind) {
        this.activity = activity;
        this.api = api;
        this.reasons = reasons;
        this.kind = kind;
    }

    @Override
    public void onValue(int i) {
        // Out-of-range indexes send nothing, e.g. -1 or 3 when there are three reasons.
        if (i < 0 || i >= reasons.size()) return;
        HashMap<String, Object> body = new HashMap<>();
        body.put("reason", reasons.get(i).key);
        api.submit(body).enqueue(new Callback<AccountDeleteApi.Result>() {
            @Override
            public void onResponse(Call<AccountDeleteApi.Result> call, Response<AccountDeleteApi.Result> response) {
                if (activity.isFinishing()) return;
                AccountDeleteApi.Result r = response.body();
                // The server's message is used only on a 2xx answer that has one; otherwise
                // DialogUtils pulls an error text from the response, with the generic string as
                // fallback.
                String text = response.isSuccessful() && r != null && r.message != null ? r.message
                        : DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong));
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<AccountDeleteApi.Result> call, Throwable t) {
                // A network failure shows the no-internet text briefly instead of any server
                // message.
                if (!activity.isFinishing()) Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
