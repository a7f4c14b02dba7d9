/*
 * Holds the views of one official channel row: icon, name, official badge and its text, message
 * preview, date and unread count. Each is found once by id when the row is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An official channel row (item_system_message). */
public final class OfficialChannelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title, officialLabel, preview, time, unreadBadge;
    public final View officialButton;

    public OfficialChannelViewHolder(View v) {
        super(v);
        icon = v.findViewById(ViewIds.officialIconId);
        title = v.findViewById(ViewIds.officialNameId);
        // The badge is kept as a plain View, while its text is found separately as officialLabel.
        officialButton = v.findViewById(ViewIds.officialBadgeId);
        officialLabel = v.findViewById(ViewIds.officialBadgeTextId);
        preview = v.findViewById(ViewIds.officialPreviewId);
        time = v.findViewById(ViewIds.officialDateId);
        unreadBadge = v.findViewById(ViewIds.officialUnreadId);
    }
}
