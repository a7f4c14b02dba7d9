/*
 * Touch listener chosen by the kind byte: kind 0 reads fields of a ListPopupWindow target to
 * schedule or cancel its runnable on its handler, and any other kind forwards events to a
 * GestureDetector target when the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final byte kind;
    public final Object target;

    public PopupTouchListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                {
                    ListPopupWindow window = (ListPopupWindow) target;
                    Runnable resizeRunnable = window.H0;
                    Handler handler = window.L0;
                    PopupWindow popup = window.P0;
                    int action = event.getAction();
                    int x = (int) event.getX();
                    // x and y are truncated to ints and compared with 0 and the popup size, so a
                    // press at x equal to the popup width counts as outside.
                    int y = (int) event.getY();
                    // A press inside the showing popup schedules the runnable; a release cancels it.
                    if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing() && x >= 0
                            && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                        handler.postDelayed(resizeRunnable, 250L);
                    } else if (action == MotionEvent.ACTION_UP) {
                        handler.removeCallbacks(resizeRunnable);
                    }
                    // Returning false leaves the event unconsumed, so the view still handles it
                    // normally.
                    return false;
                }
            default:
                // Gestures are only handled while the view is checked.
                return ((Checkable) view).isChecked() ? ((GestureDetector) target).onTouchEvent(event) : false;
        }
    }
}
