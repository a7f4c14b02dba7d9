package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calbetro.probasilive.view.ZoomImageView;

/**
 * Gesture listener whose kind picks the owner it acts for. Kind 4: a ZoomImageView, panned by
 * scrolls at its current scale.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final byte kind;

    public ZoomGestureListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind != 4) return false;
        ZoomImageView view = (ZoomImageView) owner;
        // The distances run against the finger, so they are subtracted; updateTransform clamps.
        view.updateTransform(view.scale, view.translateX - distanceX, view.translateY - distanceY);
        return true;
    }
}
