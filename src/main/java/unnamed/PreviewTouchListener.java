/*
 * Tells a drag from a tap on the small preview by comparing finger travel in raw screen
 * coordinates with the system touch slop. A drag moves the view by translation from where it
 * started. A tap flips the activity's isLocalBig and calls bindFaces so the two views trade
 * places.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calbetro.probasilive.activity.CallActivity;

/** The small face: dragged, it moves; tapped, it swaps with the big one. */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final CallActivity activity;
    public float downX, downY, startX, startY;
    public boolean dragging;

    public PreviewTouchListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves while dragging, and
                // view-relative ones would shift under the finger.
                downX = e.getRawX();
                downY = e.getRawY();
                startX = v.getTranslationX();
                startY = v.getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                // Once the slop is passed, dragging stays true until the next down; with a 24 px
                // slop, a 20 by 16 px move (hypot about 25.6) starts the drag.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging) {
                    v.setTranslationX(startX + dx);
                    v.setTranslationY(startY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    activity.isLocalBig = !activity.isLocalBig;
                    activity.bindFaces();
                }
                return true;
            default:
                return false;
        }
    }
}
