/*
 * Holds one admin detail row's views, looked up once by id when the holder is built, so binding
 * code can fill the avatar and the three text fields without searching the row's layout again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of item_admin_detail; activity is the admin screen that lists it. */
public final class RowHolder extends RecyclerView.ViewHolder {
    public final Activity activity;
    public final ImageView avatar;
    public final TextView title, subtitle, value;

    public RowHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        // findViewById gives null for an id the inflated view lacks, so each of these fields is
        // only as present as the layout passed in.
        avatar = view.findViewById(ViewIds.adminRowAvatarId);
        title = view.findViewById(ViewIds.adminRowTitleId);
        subtitle = view.findViewById(ViewIds.adminRowSubtitleId);
        value = view.findViewById(ViewIds.adminRowValueId);
    }
}
