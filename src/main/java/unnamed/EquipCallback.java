package unnamed;

import com.calbetro.probasilive.network.model.StoreModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to equipping (wasEquipped false) or unequipping an item of a StoreTabFragment. */
public final class EquipCallback implements Callback {
    public final StoreTabFragment fragment;
    public final boolean wasEquipped;
    public final StoreModels.StoreItem item;

    public EquipCallback(StoreTabFragment fragment, boolean wasEquipped, StoreModels.StoreItem item) {
        this.fragment = fragment;
        this.wasEquipped = wasEquipped;
        this.item = item;
    }

    @Override
    public void onResponse(Call call, Response response) {
        fragment.loaded = false;
        if (fragment.isViewUnavailable()) return;
        if (response.isSuccessful()) {
            // Equipping takes another item of the kind off on the server, so the whole list reloads.
            fragment.loadItems();
            return;
        }
        fragment.showToast(fragment.parseErrorMessage(response));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.loaded = false;
        if (!fragment.isViewUnavailable()) fragment.showToast(fragment.getString(StringResources.no_internet));
    }
}
