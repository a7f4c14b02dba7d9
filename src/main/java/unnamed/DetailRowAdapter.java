/*
 * Binds Admin_Detail_Activity's rows list to item_admin_detail views. It keeps no copy: the count
 * and each bound row are read from the activity's list at call time, so whoever changes that list
 * must notify the adapter. Each bind sets the texts, the avatar and a click listener built from
 * the holder and its row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Admin_Detail_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

/** The rows of Admin_Detail_Activity, read live from its list; a row with a user opens its profile. */
public final class DetailRowAdapter extends RecyclerView.Adapter<RowHolder> {
    public final Admin_Detail_Activity activity;

    public DetailRowAdapter(Admin_Detail_Activity activity) { this.activity = activity; }

    @Override
    public int getItemCount() { return activity.rows.size(); }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(activity, LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_admin_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder item, int position) {
        AdminCenterModels.DetailRow row = (AdminCenterModels.DetailRow) activity.rows.get(position);
        item.title.setText(row.title != null ? row.title : "");
        item.subtitle.setText(row.subtitle != null ? row.subtitle : "");
        // A null or empty value hides the view and clears its text, so a recycled row shows no
        // stale value.
        boolean hasValue = row.value != null && !row.value.isEmpty();
        item.value.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        item.value.setText(hasValue ? row.value : "");
        if (row.avatarUrl != null && !row.avatarUrl.isEmpty())
            Glide.with(item.avatar).load(row.avatarUrl).placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img).into(item.avatar);
        else {
            // Clearing stops an image load started for this view's earlier row from landing after
            // recycling; the default image is then set by hand.
            Glide.with(item.avatar).clear(item.avatar);
            item.avatar.setImageResource(DrawableIds.sample_profile_img);
        }
        item.itemView.setOnClickListener(new ClickDispatcher2(item, row, (byte) 0));
    }
}
