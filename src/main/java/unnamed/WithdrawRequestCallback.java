/*
 * Handles the reply to a withdraw request sent from WithdrawClickListener's confirm step. Unless
 * the screen is finishing or destroyed, both outcomes first clear the confirm loading state. On
 * success it shows a toast, clears the account field, fetches the info again through
 * WithdrawCallback and opens Purchases_details_Activity with the withdraw flag, the price and the
 * diamonds.
 */
package unnamed;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.activity.work_center.Purchases_details_Activity;
import com.calbetro.probasilive.network.model.WithdrawModels;

/** The answer to a withdraw request: on success the form clears, the info (the balance) is fetched again and the request's details show. */
public final class WithdrawRequestCallback implements Callback<WithdrawModels.RequestResponse> {
    public final Withdraw_Activity activity;

    public WithdrawRequestCallback(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<WithdrawModels.RequestResponse> call, Response<WithdrawModels.RequestResponse> response) {
        Withdraw_Activity a = activity;
        if (a.isFinishingOrDestroyed()) return;
        // This is cleared before the error check, so a rejected request can be sent again.
        a.setConfirmLoading(false);
        if (!response.isSuccessful() || response.body() == null) {
            a.showToast(a.getErrorMessage(response));
            return;
        }
        a.showToast(a.getString(StringResources.request_submitted));
        a.accountNumberEt.setText("");
        a.withdrawApi.info().enqueue(new WithdrawCallback(a));
        WithdrawModels.RequestResponse body = response.body();
        // The price joins amount and currency with a space, so amount 100 with currency BDT gives
        // "100 BDT"; diamonds go as a string.
        a.startActivity(new Intent(a, Purchases_details_Activity.class).putExtra("withdraw", true)
                .putExtra("price", body.amount + " " + body.currency).putExtra("diamonds", String.valueOf(body.diamonds)));
    }

    @Override
    public final void onFailure(Call<WithdrawModels.RequestResponse> call, Throwable t) {
        if (activity.isFinishingOrDestroyed()) return;
        activity.setConfirmLoading(false);
        activity.showToast(activity.getString(StringResources.no_internet));
    }
}
