/*
 * Holds one StoreTabFragment grid cell, looking up its child views once at construction so that
 * binding never has to search the cell's view tree again. It also keeps the owning fragment for
 * use by its holder's users.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Grid cell of a StoreTabFragment; the child views are looked up once. */
public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public final StoreTabFragment fragment;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView validityText;
    /**
     * The action label is the text view found by the action text id, not a separate button view.
     */
    public final TextView actionButton;
    /** The price-option picker: the days area and its arrow. */
    public final View selectContainer;
    /**
     * badge holds the days arrow view that sits beside the days area.
     */
    public final View badge;

    public StoreViewHolder(StoreTabFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        // findViewById gives null for an id missing from the inflated layout, so that field would
        // stay null.
        this.thumbnail = view.findViewById(ViewIds.storeThumbId);
        this.nameText = view.findViewById(ViewIds.storeNameId);
        this.priceText = view.findViewById(ViewIds.storePriceId);
        this.validityText = view.findViewById(ViewIds.storeValidityId);
        this.actionButton = view.findViewById(ViewIds.storeActionTextId);
        this.selectContainer = view.findViewById(ViewIds.storeDaysAreaId);
        this.badge = view.findViewById(ViewIds.storeDaysArrowId);
    }
}
