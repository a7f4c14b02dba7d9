/*
 * Binds the detail rows held by the admin list activity to row views, reading title, subtitle,
 * optional value and avatar from each row. Both the item count and each bind read activity.rows
 * directly, so that list must only change together with a matching adapter notification.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;
import com.bumptech.glide.Glide;

public final class AdminDetailAdapter extends RecyclerView.Adapter {
    public final Admin_List_Activity activity;

    public AdminDetailAdapter(Admin_List_Activity activity) { this.activity = activity; }

    @Override
    public int getItemCount() {
        return activity.rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder item = (RowHolder) holder;
        AdminCenterModels.DetailRow row = (AdminCenterModels.DetailRow) activity.rows.get(position);
        item.title.setText(row.title != null ? row.title : "");
        item.subtitle.setText(row.subtitle != null ? row.subtitle : "");
        // The value line is removed from layout when the value is null or empty. It is reset on
        // every bind because holders are recycled.
        boolean hasValue = row.value != null && !row.value.isEmpty();
        item.value.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        item.value.setText(hasValue ? row.value : "");
        if (row.avatarUrl != null && !row.avatarUrl.isEmpty())
            Glide.with(item.avatar).load(row.avatarUrl)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img)
                    .into(item.avatar);
        else {
            // Clearing first cancels any earlier Glide load on this recycled view, which could
            // otherwise finish later and replace the placeholder.
            Glide.with(item.avatar).clear(item.avatar);
            item.avatar.setImageResource(DrawableIds.sample_profile_img);
        }
        item.itemView.setOnClickListener(new ClickDispatcher2(this, row, (byte) 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        RowHolder item = new RowHolder(activity, LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_admin_detail, parent, false));
        item.subtitle.setMaxLines(3);
        return item;
    }
}
