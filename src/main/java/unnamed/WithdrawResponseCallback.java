/*
 * A Retrofit callback for transferring the withdrawable balance to top-up. If the activity is
 * neither finishing nor destroyed, both outcomes clear the loading flag and re-enable the transfer
 * button at full opacity. A successful transfer then shows the formatted amount and requests fresh
 * withdraw info; any other response shows the activity's error message, and a network failure
 * shows a no-internet message.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.network.model.WithdrawModels;

public final class WithdrawResponseCallback implements Callback {
    public final Withdraw_Activity activity;

    public WithdrawResponseCallback(Withdraw_Activity withdraw_Activity) {
        this.activity = withdraw_Activity;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        WithdrawModels.TransferResponse transferResponse;
        // Nothing runs for a finishing or destroyed activity, including the loading-flag reset.
        if (!this.activity.isFinishingOrDestroyed()) {
            this.activity.isLoading = false;
            this.activity.transferToTopup.setEnabled(true);
            // Alpha 1.0 restores the button to full opacity.
            this.activity.transferToTopup.setAlpha(1.0F);
            // Treated as a failure when the status is not 2xx, the body is null, or the body's
            // success flag is false.
            if (!apiResponse.isSuccessful() || (transferResponse = (WithdrawModels.TransferResponse) apiResponse.body()) == null || !transferResponse.success) {
                this.activity.showToast(this.activity.getErrorMessage(apiResponse));
                return;
            }
            // The transferred amount is parsed and then formatted before it goes into the toast
            // text.
            this.activity.showToast(this.activity.getString(StringResources.transfer_to_topup_done, PriceFormatter.format(PriceFormatter.parse(transferResponse.transferred))));
            // Starts a new info request whose reply is handled by WithdrawCallback, refreshing the
            // balances after the transfer.
            this.activity.withdrawApi.info().enqueue(new WithdrawCallback(this.activity));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        if (!this.activity.isFinishingOrDestroyed()) {
            this.activity.isLoading = false;
            this.activity.transferToTopup.setEnabled(true);
            this.activity.transferToTopup.setAlpha(1.0F);
            this.activity.showToast(this.activity.getString(StringResources.no_internet));
        }
    }
}
