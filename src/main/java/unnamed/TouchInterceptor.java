package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 1: a gift grid inside the gift sheet's pager keeps its own vertical scroll: while a finger
 * is on it, its parents may not take the gesture over. The touch itself is left to the grid.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final byte kind;

    public TouchInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return false;
    }
}
