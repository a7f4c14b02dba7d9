package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.StoreModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handler shared by several lists; kind tells them apart. Kinds 0-2 act on a store item of
 * StoreItemsActivity: 0 previews it, 1 buys its first price option, 2 equips or unequips it (the
 * answer to that request comes back here and reloads the list).
 */
public final class ItemClickListener implements View.OnClickListener, Callback {
    public final Object target;
    public final Object item;
    public final byte kind;

    public ItemClickListener(Object target, Object item, byte kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        StoreItemsActivity activity = ((StoreItemViewHolder) target).activity;
        StoreModels.StoreItem storeItem = (StoreModels.StoreItem) item;
        switch (kind) {
            case 0:
                StorePreviewDialogs.show(activity, storeItem);
                return;
            case 1:
            case 2:
                // One request at a time; taps while one is pending are dropped.
                if (activity.loading) return;
                activity.loading = true;
                if (kind == 1) {
                    // Without a price list the server takes the item's own price (a null price_id).
                    Integer priceId = storeItem.prices == null || storeItem.prices.isEmpty() ? null : storeItem.prices.get(0).id;
                    activity.storeApi.buy(storeItem.id, new StoreModels.BuyRequest(priceId)).enqueue(new StorePurchaseCallback(activity, storeItem));
                } else {
                    (storeItem.isEquipped ? activity.storeApi.unequip(storeItem.id) : activity.storeApi.equip(storeItem.id)).enqueue(this);
                }
                return;
            default:
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        StoreItemsActivity activity = ((StoreItemViewHolder) target).activity;
        activity.loading = false;
        if (activity.isActivityGone()) return;
        if (response.isSuccessful()) activity.loadItems();
        else activity.showToast(activity.parseError(response));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        StoreItemsActivity activity = ((StoreItemViewHolder) target).activity;
        activity.loading = false;
        if (!activity.isActivityGone()) activity.showToast(activity.getString(StringResources.no_internet));
    }
}
