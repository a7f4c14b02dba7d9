/*
 * Static pass-throughs to ViewGroup for a child's drawing order and for suppressing layout.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
    public static int childDrawingOrder(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        viewGroup.suppressLayout(z);
    }
}
