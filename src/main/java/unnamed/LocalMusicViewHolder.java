/*
 * Holds one RecyclerView row; the constructor stores only the row view, so the title, subtitle and
 * icon fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LocalMusicViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView titleView;
    public ImageView iconView;

    public LocalMusicViewHolder(View view) {
        super(view);
    }
}
