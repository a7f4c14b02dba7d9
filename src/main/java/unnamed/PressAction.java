package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands for appcompat's ForwardingListener press runnables (private there): kind 0 keeps the
 * parent from intercepting the gesture, kind 1 is the long press that may start forwarding.
 */
public final class PressAction implements Runnable {
    public final PopupDragTouchListener listener;
    public final byte kind;

    public PressAction(PopupDragTouchListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        View source = listener.sourceView;
        if (kind == 0) {
            if (source.getParent() != null) {
                source.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        listener.cancelPendingCallbacks();
        // A long-clickable source keeps its own long press.
        if (!source.isEnabled() || source.isLongClickable() || !listener.startForwarding()) {
            return;
        }
        source.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        source.onTouchEvent(cancel);
        cancel.recycle();
        listener.forwarding = true;
    }
}
