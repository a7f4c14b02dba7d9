/*
 * Passes an int to one of five target kinds, picked by the kind byte set at construction: a
 * position callback held by a RechargeResultListener, a ListScreen's recycler, a PositionTarget, a
 * RecyclerView, or a PositionHandler.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final int value;
    public final Object target;

    @Override
    public final void run() {
        byte kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    PositionCallback callback = (PositionCallback) ((RechargeResultListener) target).callback;
                    // The callback may be unset; the value is then dropped without error.
                    if (callback != null) {
                        callback.onPosition(value);
                    }
                    return;
                }
            case 1:
                ((ListScreen) target).recyclerView.e0(value);
                return;
            case 2:
                ((PositionTarget) target).selectPosition(value);
                return;
            case 3:
                ((RecyclerView) target).e0(value);
                return;
            // Any kind other than 0 to 3 lands here, so target must then be a PositionHandler or
            // the cast throws ClassCastException.
            default:
                ((PositionHandler) target).handlePosition(value);
                return;
        }
    }

    /**
     * Always kind 3, so run casts this target to RecyclerView.
     */
    public DispatchRunnable(int value, ScrollingRecyclerView target) {
        kind = 3;
        this.value = value;
        this.target = target;
    }

    public DispatchRunnable(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
