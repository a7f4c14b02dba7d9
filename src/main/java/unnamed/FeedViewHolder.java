/*
 * A RecyclerView view holder that only wraps its item view and declares view type 0.
 */
package unnamed;

import android.view.View;

public final class FeedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * View type identifier.
     */
    public static final int viewType = 0;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }
}
