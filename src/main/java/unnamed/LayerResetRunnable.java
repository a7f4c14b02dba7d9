/*
 * Ties one view to one SlidingPaneLayout: run() touches the view only while that pane is still its
 * parent, and removes this runnable from the pane's K0 collection in either case.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewParent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.WeakHashMap;

/** Drops the hardware layer of a pane child and removes itself from the pane's pending runnables. */
public final class LayerResetRunnable implements Runnable {
    public final SlidingPaneLayout pane;
    public final View view;

    public LayerResetRunnable(SlidingPaneLayout slidingPaneLayout, View view) {
        this.pane = slidingPaneLayout;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        ViewParent parent = view.getParent();
        SlidingPaneLayout slidingPaneLayout = this.pane;
        if (parent == slidingPaneLayout) {
            // Layer type 0 is View.LAYER_TYPE_NONE; the child's layout-params paint is then passed
            // to setLayerPaint.
            view.setLayerType(0, null);
            int i = SlidingPaneLayout.L0;
            Paint paint = ((SlidingPaneLayout.LayoutParams) view.getLayoutParams()).d;
            WeakHashMap weakHashMap = dz5.a;
            view.setLayerPaint(paint);
        }
        slidingPaneLayout.K0.remove(this);
    }
}
