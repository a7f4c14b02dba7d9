/*
 * Lists three official channels in fixed rows. Each row is styled from a static ChannelItem and
 * filled from the channel stored under that item's id in channelsById, which supplies the last
 * message and the unread count. A row with no stored channel shows a no-messages placeholder, a
 * blank time and a hidden badge. Each bind attaches a ClickDispatcher built from this adapter and
 * the row's item.
 */
package unnamed;

import com.calbetro.probasilive.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.OfficialModels;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Array order fixes row positions: 0 is SYSTEM, 1 ANNOUNCEMENT, 2 INCOME.
     */
    public static final ChannelItem[] ITEMS = {new ChannelItem("SYSTEM", R.string.system_message, R.drawable.system_message_icon, R.drawable.system_message_official_button, R.color.official_text_color_1), new ChannelItem("ANNOUNCEMENT", R.string.official_announcement, R.drawable.chat_official_announcement_icon, R.drawable.official_announcement_official_button, R.color.official_text_color_2), new ChannelItem("INCOME", R.string.income_reminder, R.drawable.income_reminder_icon, R.drawable.income_reminder_official_button, R.color.official_text_color_3)};
    /**
     * Keyed by the channel id string given as each ChannelItem's first argument.
     */
    public final HashMap channelsById = new HashMap();
    public final InboxHolder itemClickListener;

    public SystemMessageAdapter(InboxHolder inboxHolder) {
        this.itemClickListener = inboxHolder;
    }

    @Override
    public final int getItemCount() {
        // Must match ITEMS.length, or onBindViewHolder indexes past the array.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfficialChannelViewHolder holder = (OfficialChannelViewHolder) viewHolder;
        ChannelItem item = ITEMS[position];
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.titleRes);
        holder.officialButton.setBackgroundResource(item.buttonRes);
        holder.officialLabel.setTextColor(holder.itemView.getContext().getColor(item.textColorRes));
        OfficialModels.Channel channel = (OfficialModels.Channel) this.channelsById.get(item.channelId);
        // A missing channel and a channel without a last message both lead to the placeholder.
        OfficialModels.Message message = channel != null ? channel.last : null;
        if (message == null) {
            holder.preview.setText(R.string.no_messages_yet);
            holder.time.setText("");
        } else {
            // A null or empty title falls back to the body.
            holder.preview.setText((message.title == null || message.title.isEmpty()) ? message.body : message.title);
            Date createdAt = TimeFormatter.parseDate(message.createdAt);
            TextView textView = holder.time;
            // A createdAt that parses to null leaves the time blank.
            if (createdAt != null) {
                // Fixed to Locale.US so the month/day text does not vary with the device locale.
                textView.setText(new SimpleDateFormat("MM/dd", Locale.US).format(createdAt));
            } else {
                textView.setText("");
            }
        }
        // A missing channel counts as zero unread.
        int unread = channel != null ? channel.unread : 0;
        TextView unreadBadge = holder.unreadBadge;
        // The badge is hidden at zero unread.
        unreadBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped, so 150 shows 99+ while 99 shows 99.
        unreadBadge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // A fresh listener per bind replaces the one left on a recycled row.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, (byte) 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OfficialChannelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_system_message, viewGroup, false));
    }
}
