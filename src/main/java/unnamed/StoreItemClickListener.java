/*
 * Handles three kinds of click on a store item, chosen by the kind byte. Kind 0 opens a preview
 * dialog, kind 1 asks for purchase confirmation and then calls the buy endpoint, and any other
 * value toggles the equip state. The fragment's loaded flag guards buy and equip: each sets it
 * before enqueuing its request, and both return early while it is set. Kind 0 ignores the flag.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.calbetro.probasilive.network.StoreApi;
import com.calbetro.probasilive.network.model.StoreModels;

public final class StoreItemClickListener implements View.OnClickListener {
    public final byte kind;
    public final StoreModels.StoreItem item;
    public final StoreViewHolder holder;

    public StoreItemClickListener(StoreViewHolder storeViewHolder, StoreModels.StoreItem storeItem, byte b) {
        this.kind = b;
        this.holder = storeViewHolder;
        this.item = storeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Nothing happens when the fragment is detached and getActivity returns null.
                FragmentActivity activity = this.holder.fragment.getActivity();
                if (activity != null) {
                    StorePreviewDialogs.show(activity, this.item);
                    return;
                }
                return;
            case 1:
                StoreTabFragment storeTabFragment = this.holder.fragment;
                StoreModels.StoreItem storeItem = this.item;
                if (storeTabFragment.loaded) {
                    return;
                }
                // The shown price is the selected price's diamond amount, parsed and then
                // reformatted for display.
                String price = PriceFormatter.format(PriceFormatter.parse(storeTabFragment.getSelectedPrice(storeItem).priceDiamond));
                // A null or non-positive validity shows the forever text instead of a day count.
                // For example, 30 fills the validity-days string with 30, while 0 or null gives
                // forever.
                Integer validityDays = storeTabFragment.getSelectedPrice(storeItem).validityDays;
                new AlertDialog.Builder(storeTabFragment.requireActivity())
                        .setTitle(storeTabFragment.getString(StringResources.store_buy_title, storeItem.name))
                        .setMessage(storeTabFragment.getString(StringResources.store_buy_message, price, (validityDays == null || validityDays.intValue() <= 0) ? storeTabFragment.getString(StringResources.store_forever) : storeTabFragment.getString(StringResources.store_validity_days, validityDays)))
                        .setPositiveButton(storeTabFragment.getString(StringResources.store_buy), (dialog, which) -> {
                            // The flag is checked again at confirm time because it may have been
                            // set while the dialog was open. Setting it before the call makes a
                            // second tap return early.
                            if (storeTabFragment.loaded) return;
                            storeTabFragment.loaded = true;
                            // The selected price is read again here, so the id sent is the one
                            // selected at the moment of confirming.
                            storeTabFragment.storeApi.buy(storeItem.id, new StoreModels.BuyRequest(storeTabFragment.getSelectedPrice(storeItem).id))
                                    .enqueue(new StoreItemCallback(storeTabFragment, storeItem));
                        })
                        .setNegativeButton(storeTabFragment.getString(StringResources.close), null)
                        .show();
                return;
            default:
                StoreTabFragment storeTabFragment2 = this.holder.fragment;
                StoreModels.StoreItem storeItem2 = this.item;
                if (storeTabFragment2.loaded) {
                    return;
                }
                storeTabFragment2.loaded = true;
                // The current isEquipped value decides the direction: an equipped item is
                // unequipped and any other is equipped. The callback receives that old value.
                boolean z = storeItem2.isEquipped;
                StoreApi storeApi = storeTabFragment2.storeApi;
                int i = storeItem2.id;
                (z ? storeApi.unequip(i) : storeApi.equip(i)).enqueue(new EquipCallback(storeTabFragment2, z, storeItem2));
                return;
        }
    }
}
