/*
 * Keeps touch state for a ViewOwner, with bounds left null until something assigns them.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class TouchState extends BaseTouchState {
    public final ViewOwner owner;
    public Rect bounds = null;

    static {
        new PointF(2.0f, 2.0f);
    }

    public TouchState(ViewOwner dual) {
        this.owner = dual;
    }
}
