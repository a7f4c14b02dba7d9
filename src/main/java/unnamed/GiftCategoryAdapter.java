/*
 * Lists the gift categories held by a GiftSheet as rows of the item_gift_category layout. The
 * sheet's selectedCategory index decides which row is drawn as selected. Each row's click goes to
 * a ClickDispatcher2, which gets this adapter and the row's holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.GiftModels;

/**
 * Adapter for gift categories
 */
public final class GiftCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GiftSheet host;

    public GiftCategoryAdapter(GiftSheet host) {
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_gift_category, parent, false);
        return new GiftCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftCategoryHolder holder = (GiftCategoryHolder) viewHolder;
        // Positions index the same list whose size getItemCount reports.
        GiftModels.Category category = host.categories.get(position);
        boolean isSelected = position == host.selectedCategory;
        holder.nameView.setText(category.name);


        // The selected row gets the brand color and a visible indicator. The other rows use
        // INVISIBLE, which still takes layout space, so rows do not shift when the selection
        // moves.
        holder.nameView.setTextColor(host.activity.getColor(isSelected ? ColorIds.colorBrand : ColorIds.btn_des_color));
        holder.indicatorView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new ClickDispatcher2(this, holder, (byte) 21));
    }

    @Override
    public int getItemCount() {
        return host.categories.size();
    }
}
