/*
 * Callback contract for a nested-scroll exchange between views, covering start, acceptance,
 * pre-scroll, scroll and stop; only onStartNestedScroll returns a value.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onStopNestedScroll(int target, View scrollView);
    void onNestedScroll(View controller, int consumed, int scrolled, int scrollOffset, int limit, int target);
    boolean onStartNestedScroll(View childView, View viewInControl, int scrollAxis, int target);
    void onNestedScrollAccepted(View v, View handler, int scrollAxis, int target);
    void onNestedPreScroll(View v, int dx, int dy, int[] consumed, int target);
}
