package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.calbetro.probasilive.network.model.StoreModels;

import java.util.List;

/** The price-option picker of a store item: a tap lists the options, a choice is kept by item id. */
public final class StoreMenuListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final StoreTabFragment fragment;
    public final StoreModels.StoreItem item;

    public StoreMenuListener(StoreTabFragment fragment, StoreModels.StoreItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Each menu item's id and order equal its index in the option list.
        List list = StoreTabFragment.getPriceOptions(item);
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), view);
        for (int i = 0; i < list.size(); i++) {
            StoreModels.PriceOption option = (StoreModels.PriceOption) list.get(i);
            popupMenu.getMenu().add(0, i, i, fragment.getString(StringResources.store_days_option,
                    fragment.formatDays(option.validityDays), PriceFormatter.format(PriceFormatter.parse(option.priceDiamond))));
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.priceSelections.put(item.id, menuItem.getItemId());
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
