package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.calbetro.probasilive.network.AccountDeleteApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of withdrawing a pending account deletion (FieldSink kind 0): the pending dialog closes
 * and the server's message, or its error, is shown.
 */
public final class DeleteWithdrawCallback implements Callback<AccountDeleteApi.Result> {
    public final Activity activity;
    public final Dialog dialog;

    public DeleteWithdrawCallback(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AccountDeleteApi.Result> call, Response<AccountDeleteApi.Result> response) {
        if (activity.isFinishing()) return;
        dialog.dismiss();
        AccountDeleteApi.Result r = response.body();
        String text = response.isSuccessful() && r != null && r.message != null ? r.message
                : DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong));
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<AccountDeleteApi.Result> call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
