/*
 * Holds one row of the monitor block list: the user's avatar, name, id, a where label and an
 * unblock button, each looked up once when the row is made, along with the list activity that owns
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MonitorBlockViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MonitorBlockListActivity activity;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final TextView idView;
    public final TextView whereView;
    public final TextView unblockView;

    /**
     * Each findViewById runs only here, so binding a row needs no lookups; a missing id leaves its
     * field null, and casting null does not throw.
     */
    public MonitorBlockViewHolder(MonitorBlockListActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.avatarView = (CircleImageView) view.findViewById(ViewIds.rowAvatarId);
        this.nameView = (TextView) view.findViewById(ViewIds.rowNameId);
        this.idView = (TextView) view.findViewById(ViewIds.rowIdId);
        this.whereView = (TextView) view.findViewById(ViewIds.rowWhereId);
        this.unblockView = (TextView) view.findViewById(ViewIds.rowUnblockId);
    }
}
