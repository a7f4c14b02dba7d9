/*
 * After each layout change of the view it is attached to, passes the stored target to the
 * handler's onViewLaidOut. The target's visibility is checked, not the changed view's, and only
 * VISIBLE targets are passed.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final LayoutVisibilityHandler handler;
    public final View target;

    public ViewLayoutChangeListener(LayoutVisibilityHandler layoutVisibilityHandler, View view) {
        this.handler = layoutVisibilityHandler;
        this.target = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View target = this.target;
        if (target.getVisibility() == View.VISIBLE) {
            this.handler.onViewLaidOut(target);
        }
    }
}
