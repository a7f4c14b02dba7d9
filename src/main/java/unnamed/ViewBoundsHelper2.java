/*
 * Sets all four layout edges of a view in one call to View.setLeftTopRightBottom.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundsHelper2 {
    public static void setViewBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
