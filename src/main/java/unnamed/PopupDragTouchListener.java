/*
 * Lets a press on a source view turn into a drag into a popup. While the pointer stays inside the
 * view plus touch slop, only the two PressAction runnables are posted; once a move leaves that
 * area they are cancelled and the subclass is asked to start forwarding. While forwarding, each
 * event is copied into the popup content's coordinates and passed to its forwardEvent, and when
 * the content refuses it or the gesture ends, dismissPopup ends forwarding. The forwarding flag,
 * activePointerId and the lazily built runnables persist across onTouch calls, and detaching the
 * view resets them.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupDragTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Built on the first down with kind 0 and reused; posted with tapTimeout and removed by
     * cancelPendingCallbacks or detach.
     */
    public PressAction tapAction;
    public boolean forwarding;
    /**
     * Pointer id captured at down from pointer index 0, used to find that pointer during moves and
     * passed to forwardEvent; detach sets it to -1.
     */
    public int activePointerId;
    public PressAction longPressAction;
    public final int longPressDelay;
    public final View sourceView;
    public final int tapTimeout;
    public final float touchSlop;
    public final int[] tmpLocation = new int[2];

    public PopupDragTouchListener(View sourceView) {
        this.sourceView = sourceView;
        sourceView.setLongClickable(true);
        sourceView.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(sourceView.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Halfway between the tap timeout and the long-press timeout
        longPressDelay = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public final void cancelPendingCallbacks() {
        PressAction pendingTap = this.tapAction;
        View view = this.sourceView;
        if (pendingTap != null) {
            view.removeCallbacks(pendingTap);
        }
        PressAction pendingLongPress = this.longPressAction;
        if (pendingLongPress != null) {
            view.removeCallbacks(pendingLongPress);
        }
    }

    /**
     * Always returns true here, which makes the !dismissPopup() term in onTouch false; a subclass
     * returning false keeps forwarding even after the content refuses an event.
     */
    public boolean dismissPopup() {
        PopupHost popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        View source = this.sourceView;
        boolean nowForwarding = false;
        if (wasForwarding) {
            boolean handled = false;
            PopupHost popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupContent content = popup.getContent();
                if (content != null && content.isShown()) {
                    MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.tmpLocation;
                    source.getLocationOnScreen(location);
                    // Shifts from source-view to screen coordinates, then to content coordinates:
                    // source at (100, 200), content at (50, 300) and a touch at (10, 10) give (60,
                    // -90).
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    content.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);
                    boolean consumed = content.forwardEvent(forwardedEvent, this.activePointerId);
                    // The copy came from the MotionEvent pool and is returned to it at once.
                    forwardedEvent.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Action 1 (ACTION_UP) and 3 (ACTION_CANCEL) end forwarding even when the
                    // content consumed the event.
                    boolean keepForwarding = (actionMasked == 1 || actionMasked == 3) ? false : true;
                    if (consumed && keepForwarding) {
                        handled = true;
                    }
                }
            }
            nowForwarding = handled || !dismissPopup();
        } else {
            if (source.isEnabled()) {
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked != 2) {
                            if (actionMasked == 3) {
                                cancelPendingCallbacks();
                            }
                        } else {
                            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                            // A negative index means the tracked pointer is no longer in the
                            // event, so the move is ignored.
                            if (findPointerIndex >= 0) {
                                float x = motionEvent.getX(findPointerIndex);
                                float y = motionEvent.getY(findPointerIndex);
                                float slop = this.touchSlop;
                                // With slop 8 and a 100-pixel-wide view, x from -8 up to but not
                                // including 108 counts as inside; the negated comparisons also
                                // treat NaN as outside.
                                float minimum = -slop;
                                // The pointer left the view, extended by the touch slop
                                if (!(x >= minimum) || !(y >= minimum)
                                        || !(x < ((float) (source.getRight() - source.getLeft())) + slop)
                                        || !(y < ((float) (source.getBottom() - source.getTop())) + slop)) {
                                    cancelPendingCallbacks();
                                    // Keeps ancestors from intercepting the rest of the gesture
                                    // once the drag has left the view.
                                    source.getParent().requestDisallowInterceptTouchEvent(true);
                                    nowForwarding = startForwarding();
                                }
                            }
                        }
                    } else {
                        cancelPendingCallbacks();
                    }
                } else {
                    this.activePointerId = motionEvent.getPointerId(0);
                    PressAction pendingTap = this.tapAction;
                    if (pendingTap == null) {
                        pendingTap = new PressAction(this, (byte) 0);
                        this.tapAction = pendingTap;
                    }
                    source.postDelayed(pendingTap, this.tapTimeout);
                    PressAction pendingLongPress = this.longPressAction;
                    if (pendingLongPress == null) {
                        pendingLongPress = new PressAction(this, (byte) 1);
                        this.longPressAction = pendingLongPress;
                    }
                    source.postDelayed(pendingLongPress, this.longPressDelay);
                }
            }
            if (nowForwarding) {
                // Once forwarding starts, the source gets a synthetic action 3 (ACTION_CANCEL) at
                // (0, 0) so it drops its own press handling.
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                source.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.forwarding = nowForwarding;
        // True whenever forwarding was on before or is on now, so the event that starts or ends
        // forwarding is consumed.
        if (!nowForwarding && !wasForwarding) {
            return false;
        }
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.forwarding = false;
        this.activePointerId = -1;
        PressAction pendingTap = this.tapAction;
        if (pendingTap != null) {
            this.sourceView.removeCallbacks(pendingTap);
        }
    }

    public abstract PopupHost getPopup();

    public abstract boolean startForwarding();
}
