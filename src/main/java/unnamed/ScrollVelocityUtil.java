/*
 * Sets a NestedScrollView's frame content velocity, and does nothing when the running library
 * throws a LinkageError for the call.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollVelocityUtil {
    public static void setContentVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
            // method not available at runtime
        }
    }
}
