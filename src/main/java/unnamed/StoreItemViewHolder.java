/*
 * RecyclerView row holder for a store item. The constructor looks up the thumbnail, name, price,
 * validity and action views by id once, so binding code can reuse them without calling
 * findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StoreItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View actionView;
    public final TextView actionText;
    public final StoreItemsActivity activity;
    public final TextView nameText;
    public final TextView priceText;
    public final ImageView thumbnail;
    public final TextView validityText;

    public StoreItemViewHolder(StoreItemsActivity storeItemsActivity, View view) {
        super(view);
        this.activity = storeItemsActivity;
        // findViewById returns null for an id missing from the row layout. A view of another type
        // under the id makes the cast throw ClassCastException.
        this.thumbnail = (ImageView) view.findViewById(IdRes.storeThumbId);
        this.nameText = (TextView) view.findViewById(IdRes.storeNameId);
        this.priceText = (TextView) view.findViewById(IdRes.storePriceId);
        this.validityText = (TextView) view.findViewById(IdRes.storeValidityId);
        this.actionView = view.findViewById(IdRes.storeActionId);
        this.actionText = (TextView) view.findViewById(IdRes.storeActionTextId);
    }
}
