/*
 * RecyclerView adapter over a list of GiftItem that binds each gift into the shared
 * GiftGridAdapter.Holder cell. selectedPosition starts at -1, so no cell is highlighted, and it
 * decides which cell shows as selected. The full bind sets the name, price, image and click
 * listener, while the payload bind only refreshes the highlight.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.model.GiftItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room gift sheet's grid of one category (GiftPopularFragment): a tap selects a gift
 * (TaggedClickListener kind 2); a "selection" payload rebinds only the highlight.
 */
public final class GiftAdapter extends RecyclerView.Adapter<GiftGridAdapter.Holder> {
    public final ArrayList<GiftItem> items;
    public final SelectionState selectionState;
    public int selectedPosition = -1;

    public GiftAdapter(ArrayList<GiftItem> items, SelectionState selectionState) {
        this.items = items;
        this.selectionState = selectionState;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GiftGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftGridAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_gift_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftGridAdapter.Holder holder, int position, List<Object> payloads) {
        // A partial rebind with the "selection" payload touches only setSelected, so the image is
        // not reloaded. For example, if positions 2 and 5 are notified with this payload, only
        // their highlight flips.
        if (payloads.contains("selection")) {
            holder.area.setSelected(position == selectedPosition);
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(GiftGridAdapter.Holder holder, int position) {
        GiftItem gift = items.get(position);
        holder.name.setText(gift.getName() != null ? gift.getName() : "");
        holder.price.setText(PriceFormatter.format(gift.getPrice()));
        // Prefers the thumbnail URL and falls back to the full image URL when the thumbnail is
        // null.
        Glide.with(holder.image).load(gift.getAbsoluteThumbnailUrl() != null ? gift.getAbsoluteThumbnailUrl() : gift.getAbsoluteImageUrl()).into(holder.image);
        holder.area.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new TaggedClickListener(this, position, gift));
    }
}
