/*
 * Shows a profile's top supporters in a RecyclerView, each row with an avatar loaded by Glide and
 * an optional frame decoration. Rows come from the supporters list, which the adapter owns, and a
 * click hands the row's supporter to a shared click dispatcher together with this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class SupporterAdapter extends RecyclerView.Adapter {

    public final ArrayList supporters = new ArrayList<>();
    public final Public_Profile_Activity activity;

    public SupporterAdapter(Public_Profile_Activity activity) {
        this.activity = activity;
    }

    /**
     * Clearing on recycle stops a reused row from keeping the frame of the supporter it last
     * showed.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((SupporterViewHolder) viewHolder).frameView.clearContent();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return new SupporterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_top_supporter, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SupporterViewHolder holder = (SupporterViewHolder) viewHolder;
        ApiModels.Supporter item = (ApiModels.Supporter) supporters.get(i);
        // The same sample image is used while the avatar loads and when the load fails.
        Glide.with(holder.avatarView)
                .load(item.avatarUrl)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(holder.avatarView);
        // Both branches set the frame view fully, because a recycled holder may still carry
        // another supporter's visibility or decoration.
        if (item.frame != null) {
            holder.frameView.setVisibility(View.VISIBLE);
            holder.frameView.setDecoration(item.frame);
        } else {
            holder.frameView.clearContent();
            holder.frameView.setVisibility(View.GONE);
        }
        // The dispatcher receives this adapter, the bound supporter and a selector byte.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, (byte) 14));
    }

    @Override
    public final int getItemCount() {
        return supporters.size();
    }
}
