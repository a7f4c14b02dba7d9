package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A tool of a room's tools sheet (item_live_tool): its icon and label. */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public IconViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(ViewIds.toolIcon);
        label = itemView.findViewById(ViewIds.toolLabel);
    }
}
