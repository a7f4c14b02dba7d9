package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calbetro.probasilive.network.model.StoreModels;

/** A choice in a store item's price-option menu (ClickDispatcher kind 19 lists them) is kept by item id. */
public final class StoreMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StoreTabFragment fragment;
    public final StoreModels.StoreItem item;

    public StoreMenuListener(StoreTabFragment fragment, StoreModels.StoreItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.priceSelections.put(item.id, menuItem.getItemId());
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
