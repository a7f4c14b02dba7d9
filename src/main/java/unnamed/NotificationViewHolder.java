/*
 * Holds the title, body, time and icon views of one notifications-list row, each looked up once
 * when the row is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

/** A row of the notifications list. */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView, bodyView, timeView;
    public final ImageView iconView;
    public final View iconContainer;

    public NotificationViewHolder(View v) {
        super(v);
        titleView = v.findViewById(R.id.notifTitleId);
        bodyView = v.findViewById(R.id.notifBodyId);
        timeView = v.findViewById(R.id.notifTimeId);
        iconView = v.findViewById(R.id.notifIconId);
        // Any of these lookups gives null if the inflated row layout lacks that id.
        iconContainer = v.findViewById(R.id.notifIconBoxId);
    }
}
