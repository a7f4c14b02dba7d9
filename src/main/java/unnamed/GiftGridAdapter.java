/*
 * RecyclerView adapter that reads the GiftSheet's currentGifts and selectedGift at bind time
 * instead of keeping its own copy, so each bind shows the sheet's current state. Every cell is
 * bound in full: the name, the price through PriceFormatter, the image through Glide, the
 * selection mark and a click listener holding the gift.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.network.model.GiftModels;

/**
 * The gift sheet's grid of the selected category's gifts (item_gift_cell): picture, name and
 * price; the selected gift is marked. A tap selects a gift and preloads its animation
 * (ClickDispatcher2 kind 22).
 */
public final class GiftGridAdapter extends RecyclerView.Adapter<GiftGridAdapter.Holder> {
    public final GiftSheet sheet;

    public GiftGridAdapter(GiftSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int getItemCount() {
        return sheet.currentGifts.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_gift_cell, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        GiftModels.Gift gift = (GiftModels.Gift) sheet.currentGifts.get(position);
        holder.name.setText(gift.name != null ? gift.name : "");
        holder.price.setText(PriceFormatter.format(gift.price));
        // The gift's display image goes through PreviewUrlResolver before Glide loads it.
        Glide.with(holder.image).load(PreviewUrlResolver.resolve(gift.displayImage())).into(holder.image);
        GiftModels.Gift selected = sheet.selectedGift;
        // Selection compares ids rather than objects, so a gift still shows as selected when the
        // selected one is a different instance with the same id. No cell is marked while
        // selectedGift is null.
        holder.area.setSelected(selected != null && selected.id == gift.id);
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, gift, (byte) 22));
    }

    /**
     * Shared cell holder, which GiftAdapter binds into too; it looks up the four views once per
     * inflated cell.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final View area;
        public final ImageView image;
        public final TextView name;
        public final TextView price;

        public Holder(View itemView) {
            super(itemView);
            area = itemView.findViewById(ViewIds.giftCellAreaId);
            image = itemView.findViewById(ViewIds.giftCellImgId);
            name = itemView.findViewById(ViewIds.giftCellNameId);
            price = itemView.findViewById(ViewIds.giftCellPriceId);
        }
    }
}
