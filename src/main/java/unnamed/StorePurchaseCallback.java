/*
 * A Retrofit callback for buying a store item. Both outcomes first clear the activity's loading
 * flag. Then, if the activity still exists, a success shows a bought toast with the item name,
 * reloads the items and refreshes the profile with a wallet-balance callback; an error response
 * shows the parsed error; a network failure shows a no-internet message.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.network.model.StoreModels;

public final class StorePurchaseCallback implements Callback {
    public final StoreModels.StoreItem item;
    public final StoreItemsActivity activity;

    public StorePurchaseCallback(StoreItemsActivity storeItemsActivity, StoreModels.StoreItem storeItem) {
        this.activity = storeItemsActivity;
        this.item = storeItem;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        // The flag is cleared before the gone check, so it is reset even when the activity has
        // been torn down.
        this.activity.loading = false;
        if (!this.activity.isActivityGone()) {
            // Success needs both a 2xx status and a non-null body; anything else falls through to
            // the error toast.
            if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                this.activity.showToast(this.activity.getString(StringResources.store_bought, this.item.name));
                this.activity.loadItems();
                this.activity.userRepository.loadMyProfile(true, new WalletBalanceCallback(this.activity));
                return;
            }
            this.activity.showToast(this.activity.parseError(apiResponse));
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable error) {
        this.activity.loading = false;
        if (!this.activity.isActivityGone()) {
            this.activity.showToast(this.activity.getString(StringResources.no_internet));
        }
    }
}
