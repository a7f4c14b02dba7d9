package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gift grid's scroll: once scrolled down past the threshold the category bar goes away to
 * give the grid room; back at the top it returns.
 */
public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final GiftSheet sheet;
    public final float threshold;
    public final View categories;

    public GridScrollListener(GiftSheet sheet, float threshold, View categories) {
        this.sheet = sheet;
        this.threshold = threshold;
        this.categories = categories;
    }

    @Override
    public final void onScrolled(RecyclerView grid, int dx, int dy) {
        int offset = grid.computeVerticalScrollOffset();
        if (offset > threshold && dy > 0) categories.setVisibility(View.GONE);
        else if (offset <= 0) categories.setVisibility(View.VISIBLE);
    }
}
