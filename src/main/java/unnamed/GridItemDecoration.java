/*
 * An item decoration whose onDraw does anything only when the RecyclerView uses both a GridAdapter
 * and a GridLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // With any other adapter or layout manager, onDraw returns without drawing.
        if (!(recyclerView.getAdapter() instanceof GridAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridAdapter adapter = (GridAdapter) recyclerView.getAdapter();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        throw null;
    }
}
