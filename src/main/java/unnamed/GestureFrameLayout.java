/*
 * A bottom sheet dialog that hands each touch event to the supplied gesture detector before normal
 * dispatch.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes every touch event to a gesture detector before the normal dispatch.
 */
public final class GestureFrameLayout extends BottomSheetDialog {

    public final GestureDetector gestureDetector;

    public GestureFrameLayout(Context context, GestureDetector gestureDetector) {
        super(context);
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's return value is ignored, so a recognised gesture never consumes the
        // event. Only the normal dispatch result is returned.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
