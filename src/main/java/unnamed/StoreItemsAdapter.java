/*
 * RecyclerView adapter that shows the owning activity's store.items. It inflates rows from the
 * store item layout and binds each one with its name, formatted diamond price, a validity line and
 * a Glide-loaded thumbnail. Listeners are rebuilt on every bind: the row gets kind 0, and the
 * action button gets kind 1 when the item is not owned and kind 2 when it is. Holders are
 * recycled, so every branch sets the text, alpha and listener again and no value from a previous
 * item stays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.StoreModels;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Adapter for store grid items.
 */
public final class StoreItemsAdapter extends RecyclerView.Adapter {
    public final StoreItemsActivity store;

    public StoreItemsAdapter(StoreItemsActivity activity) {
        this.store = activity;
    }

    @Override
    public final int getItemCount() {
        return store.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_store_item, parent, false);
        return new StoreItemViewHolder(store, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreItemViewHolder vh = (StoreItemViewHolder) holder;
        // Position indexes store.items directly, so the list must not change without the adapter
        // being notified.
        StoreModels.StoreItem item = (StoreModels.StoreItem) store.items.get(position);

        // Whole-item click
        vh.itemView.setOnClickListener(new ItemClickListener(vh, item, (byte) 0));
        vh.nameText.setText(item.name);
        vh.priceText.setText(PriceFormatter.format(PriceFormatter.parse(item.priceDiamond)));
        
        Context ctx = vh.itemView.getContext();

        // ── Validity / expiry text ──
        String validityStr;
        // An owned item with a non-empty expiresAt shows its expiry date. Otherwise a positive
        // validityDays shows a day count, and anything else shows the forever text.
        if (item.owned && item.expiresAt != null && !item.expiresAt.isEmpty()) {
            String formattedDate = item.expiresAt;
            String[] inputFormats = {
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
            };
            // The millisecond format is tried first, then the one without milliseconds. If neither
            // parses, the raw expiresAt string is shown unchanged.
            for (String fmt : inputFormats) {
                try {
                    SimpleDateFormat parser = new SimpleDateFormat(fmt, Locale.US);
                    // The trailing 'Z' is matched only as a literal, so the zone is set to UTC
                    // explicitly. The output formatter uses the device's default zone, so the day
                    // shown is the local day.
                    parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                    java.util.Date parsed = parser.parse(item.expiresAt);
                    if (parsed != null) {
                        formattedDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed);
                        break;
                    }
                } catch (ParseException ignored) {}
            }
            validityStr = ctx.getString(StringResources.store_expires_on, formattedDate);
        } else if (item.validityDays != null && item.validityDays > 0) {
            validityStr = ctx.getString(StringResources.store_validity_days, item.validityDays);
        } else {
            validityStr = ctx.getString(StringResources.store_forever);
        }
        // An equipped item wraps whichever validity text was chosen above in the in-use string.
        if (item.isEquipped) {
            validityStr = ctx.getString(StringResources.store_in_use, validityStr);
        }
        vh.validityText.setText(validityStr);

        // Load thumbnail
        Glide.with(vh.thumbnail)
                .load(item.thumb())
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(vh.thumbnail);

        // ── Action button (Buy / Use / Remove) ──
        if (!item.owned) {
            vh.actionText.setText(StringResources.store_buy);
            vh.actionView.setAlpha(1f);
            vh.actionView.setOnClickListener(new ItemClickListener(vh, item, (byte) 1));
        } else if (item.isEquipped) {
            vh.actionText.setText(StringResources.store_remove);
            // An equipped item's button is dimmed to 70% opacity. Both the remove and use branches
            // use listener kind 2.
            vh.actionView.setAlpha(0.7f);
            vh.actionView.setOnClickListener(new ItemClickListener(vh, item, (byte) 2));
        } else {
            vh.actionText.setText(StringResources.store_use);
            vh.actionView.setAlpha(1f);
            vh.actionView.setOnClickListener(new ItemClickListener(vh, item, (byte) 2));
        }
    }
}
