/*
 * Handles the server's answer to withdrawing an account-delete request. A successful answer with a
 * body closes the dialog and shows the body's message if it has one. Any other answer shows an
 * error text read from the response, falling back to a generic string. A transport failure shows
 * the no-internet text, and nothing happens once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.calbetro.probasilive.network.AccountDeleteApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to withdrawing a pending account-delete request (FieldSink kind 0): the dialog closes on success; the server's message shows. */
public final class DeleteWithdrawCallback implements Callback<AccountDeleteApi.Result> {
    public final Activity activity;
    public final Dialog dialog;

    public DeleteWithdrawCallback(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AccountDeleteApi.Result> call, Response<AccountDeleteApi.Result> response) {
        // A finishing activity gets no dismiss or toast, since its window is going away.
        if (activity.isFinishing()) return;
        AccountDeleteApi.Result r = response.body();
        if (response.isSuccessful() && r != null) {
            dialog.dismiss();
            if (r.message != null) Toast.makeText(activity, r.message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached for a non-2xx code or a missing body; the dialog stays open.
        Toast.makeText(activity, DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<AccountDeleteApi.Result> call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
