/*
 * Adds a fixed right-hand gap after every RecyclerView item except the one at adapter position 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // A view with no holder gets position -1, which is not 0, so it also receives the gap.
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        if (position != 0) {
            // With spacing 8, item 0 gets no offset and items 1, 2 and later each get 8 px on the
            // right; the other sides are left as they are.
            outRect.right = spacing;
        }
    }
}
