/*
 * Retrofit callback for a store purchase of one item. Both outcomes clear the fragment's loaded
 * flag before checking whether its view is unavailable, so the flag is reset even when nothing can
 * be shown. A successful response with a body confirms the purchase by name, reloads the items
 * and, inside Item_Store_Activity, reloads the user's profile.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.network.model.StoreModels;

public final class StoreItemCallback implements Callback {
    public final StoreTabFragment fragment;
    public final StoreModels.StoreItem item;

    public StoreItemCallback(StoreTabFragment storeTabFragment, StoreModels.StoreItem storeItem) {
        this.fragment = storeTabFragment;
        this.item = storeItem;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        StoreTabFragment storeTabFragment = this.fragment;
        storeTabFragment.loaded = false;
        if (storeTabFragment.isViewUnavailable()) {
            return;
        }
        // Every transport failure shows the same no-internet message, whatever the throwable is.
        storeTabFragment.showToast(storeTabFragment.getString(StringResources.no_internet));
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        StoreTabFragment storeTabFragment = this.fragment;
        storeTabFragment.loaded = false;
        if (storeTabFragment.isViewUnavailable()) {
            return;
        }
        // A success code with an empty body is treated as an error.
        if (apiResponse.isSuccessful() && apiResponse.body() != null) {
            storeTabFragment.showToast(storeTabFragment.getString(StringResources.store_bought, this.item.name));
            storeTabFragment.loadItems();
            androidx.fragment.app.FragmentActivity activity = storeTabFragment.getActivity();
            if (activity instanceof Item_Store_Activity) {
                Item_Store_Activity item_Store_Activity = (Item_Store_Activity) activity;
                // The profile is reloaded only when the host is Item_Store_Activity; other hosts
                // skip it.
                item_Store_Activity.userRepository.loadMyProfile(true, new MyProfileCallback(item_Store_Activity));
                return;
            }
            return;
        }
        // Error text comes from the fragment's parseErrorMessage for the response.
        storeTabFragment.showToast(storeTabFragment.parseErrorMessage(apiResponse));
    }
}
