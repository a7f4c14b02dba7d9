/*
 * Binds StoreTabFragment's items list to grid cells, reading it on each call so counts and rows
 * follow whatever the fragment holds. Each bind sets the name, the price of the option the
 * fragment has selected, a validity line, a price-choice badge and an action button whose label
 * and click handling depend on ownership and whether the item is equipped. StoreItemClickListener
 * gets byte 0 on the whole cell, 1 on the buy button and 2 on the use or remove button;
 * ClickDispatcher with 19 handles choosing a price.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.StoreModels;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StoreAdapter extends RecyclerView.Adapter {
    public final StoreTabFragment fragment;


    public StoreAdapter(StoreTabFragment storeTabFragment) {
        this.fragment = storeTabFragment;
    }

    @Override 
    public final int getItemCount() {
        return this.fragment.items.size();
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoreViewHolder(this.fragment, LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_store_grid, viewGroup, false));
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
        StoreModels.StoreItem storeItem = (StoreModels.StoreItem) this.fragment.items.get(i);
        ImageView imageView = storeViewHolder.thumbnail;
        TextView textView = storeViewHolder.actionButton;
        storeViewHolder.itemView.setOnClickListener(new StoreItemClickListener(storeViewHolder, storeItem, (byte) 0));

        storeViewHolder.nameText.setText(storeItem.name);
        StoreTabFragment tabFragment = storeViewHolder.fragment;
        StoreModels.PriceOption selectedPrice = tabFragment.getSelectedPrice(storeItem);
        storeViewHolder.priceText.setText(PriceFormatter.format(PriceFormatter.parse(selectedPrice.priceDiamond)));
        // A price picker is offered only for an unowned, non-MyItem entry with more than one price
        // option.
        boolean hasPriceChoices = !storeItem.owned && !(storeItem instanceof StoreModels.MyItem) && StoreTabFragment.getPriceOptions(storeItem).size() > 1;
        TextView textView2 = storeViewHolder.validityText;
        View view = storeViewHolder.selectContainer;
        String string;
        // A shop item shows the selected option's days, and an expired MyItem shows the expired
        // label. Anything else shows its expiry date, else its day count, else forever, wrapped in
        // the in-use text when equipped.
        if (!storeItem.owned && !(storeItem instanceof StoreModels.MyItem)) {
            string = tabFragment.formatDays(selectedPrice.validityDays);
        } else if ((storeItem instanceof StoreModels.MyItem) && ((StoreModels.MyItem) storeItem).expired) {
            string = tabFragment.getString(StringResources.store_expired);
        } else {
            if (storeItem.owned && storeItem.expiresAt != null && !storeItem.expiresAt.isEmpty()) {
                // An expiresAt that DateFormatter cannot parse gives a null Date and an empty date
                // in the text rather than an error; the pattern with Locale.US prints day, short
                // English month and four-digit year.
                Date date = DateFormatter.parse(storeItem.expiresAt);
                string = tabFragment.getString(StringResources.store_expires_on,
                        date == null ? "" : new SimpleDateFormat("d MMM yyyy", Locale.US).format(date));
            } else if (storeItem.validityDays != null && storeItem.validityDays.intValue() > 0) {
                string = tabFragment.getString(StringResources.store_validity_days, storeItem.validityDays);
            } else {
                string = tabFragment.getString(StringResources.store_forever);
            }
            if (storeItem.isEquipped) {
                string = tabFragment.getString(StringResources.store_in_use, string);
            }
        }
        textView2.setText(string);
        storeViewHolder.badge.setVisibility(hasPriceChoices ? View.VISIBLE : View.GONE);
        view.setClickable(hasPriceChoices);
        // The listener is cleared when there are no choices, so a recycled holder cannot keep a
        // previous item's handler.
        view.setOnClickListener(hasPriceChoices ? new ClickDispatcher(tabFragment, storeItem, (byte) 19) : null);
        Glide.with(imageView).load(storeItem.thumb()).into(imageView);
        // Unowned items get a full-opacity buy button; owned ones get use, or remove dimmed to 0.7
        // alpha when equipped.
        if (!storeItem.owned) {
            textView.setText(StringResources.store_buy_now);
            textView.setAlpha(1.0f);
            textView.setOnClickListener(new StoreItemClickListener(storeViewHolder, storeItem, (byte) 1));
            return;
        }
        textView.setText(storeItem.isEquipped ? StringResources.store_remove : StringResources.store_use);
        textView.setAlpha(storeItem.isEquipped ? 0.7f : 1.0f);
        textView.setOnClickListener(new StoreItemClickListener(storeViewHolder, storeItem, (byte) 2));
    }
}
