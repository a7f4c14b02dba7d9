package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps around each grid card: space at the sides, top above and below. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int top;
    public final int space;

    public ItemSpacingDecoration(int top, int space) {
        this.top = top;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, top, space, top);
    }
}
