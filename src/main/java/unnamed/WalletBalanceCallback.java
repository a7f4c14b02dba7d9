/*
 * Profile-request callback for StoreItemsActivity that puts the DIAMOND wallet balance, formatted
 * by PriceFormatter, into balanceView.
 */
package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class WalletBalanceCallback implements UserRepository.Result {
    public final StoreItemsActivity owner;

    public WalletBalanceCallback(StoreItemsActivity storeItemsActivity) {
        this.owner = storeItemsActivity;
    }

    /**
     * Errors are ignored, so the balance view keeps whatever it showed before.
     */
    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to MeResponse and then used through the ProfileResponse type, which
        // supplies wallet.
        ApiModels.ProfileResponse response = (ApiModels.MeResponse) obj;
        StoreItemsActivity storeItemsActivity = this.owner;
        // Skips the update once the activity is gone, so its views are not touched after that.
        if (!storeItemsActivity.isActivityGone()) {
            storeItemsActivity.balanceView.setText(PriceFormatter.format(response.wallet("DIAMOND")));
        }
    }
}
