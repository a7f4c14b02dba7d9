/*
 * RecyclerView adapter that lists the entries of the activity's blockedUsers list. Each row shows
 * a name, an id, where the block applies and an avatar, with fallbacks to ids, an empty string or
 * a sample image when values are missing, and wires an unblock button. Both the count and each
 * bind read the activity's list directly, so the adapter keeps no copy of it.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MonitorBlockAdapter extends RecyclerView.Adapter {

    public final MonitorBlockListActivity activity;

    public MonitorBlockAdapter(MonitorBlockListActivity monitorBlockListActivity) {
        this.activity = monitorBlockListActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder also
        // receives the activity so that bind can resolve strings through it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_monitor_block, viewGroup, false);
        return new MonitorBlockViewHolder(activity, view);
    }

    @Override
    public final int getItemCount() {
        return activity.blockedUsers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonitorBlockViewHolder holder = (MonitorBlockViewHolder) viewHolder;
        ApiModels.MonitorBlock monitorBlock = (ApiModels.MonitorBlock) activity.blockedUsers.get(position);
        CircleImageView circleImageView = holder.avatarView;
        TextView textView = holder.nameView;
        String name = monitorBlock.name;
        // A null or empty name falls back to the raw id.
        textView.setText(name != null && !name.isEmpty() ? monitorBlock.name : monitorBlock.id);
        TextView idTextView = holder.idView;
        StringBuilder sb = new StringBuilder("");
        String shortId = monitorBlock.shortId;
        // The same fallback applies to the shown id: shortId when it is non-empty, otherwise id.
        // The chosen text goes to MiscUtils.appendToView along with an empty builder.
        MiscUtils.appendToView(sb, shortId != null && !shortId.isEmpty() ? monitorBlock.shortId : monitorBlock.id, idTextView);
        ApiModels.BlockHost host = monitorBlock.host;
        String hostName;
        String where;
        // Uses the host name when it is present and non-empty; otherwise the host id, or an empty
        // string when there is no host at all.
        if (host != null && (hostName = host.name) != null && !hostName.isEmpty()) {
            where = monitorBlock.host.name;
        } else {
            ApiModels.BlockHost fallbackHost = monitorBlock.host;
            where = fallbackHost == null ? "" : fallbackHost.id;
        }
        holder.whereView.setText(holder.activity.getString(StringResources.monitor_blocks_where, where));
        String avatarUrl = monitorBlock.avatarUrl;
        // Rows are recycled, so both branches set the image; without the else a row could keep the
        // avatar of the user it showed before.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(circleImageView).load(monitorBlock.avatarUrl).placeholder(DrawableIds.sample_profile_img)).error(DrawableIds.sample_profile_img)).into(circleImageView);
        } else {
            circleImageView.setImageResource(DrawableIds.sample_profile_img);
        }
        // The listener is replaced on every bind, so a recycled row acts on the item it now shows.
        holder.unblockView.setOnClickListener(new ClickDispatcher(holder, monitorBlock, (byte) 0));
    }
}
