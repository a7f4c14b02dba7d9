/*
 * Callback for a view being bound, unbound and recycled.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallback {
    void onViewBound(View view);
    void onViewUnbound(View view);
    void onViewRecycled(View view);
}
