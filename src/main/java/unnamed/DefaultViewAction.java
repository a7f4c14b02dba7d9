/*
 * Base ViewLifecycleCallback whose recycle hook does nothing; subclasses override what they need.
 */
package unnamed;

import android.view.View;

public abstract class DefaultViewAction implements ViewLifecycleCallback {
    @Override
    public void onViewRecycled(View view) {
    }
}
