/*
 * A final drawable that runs the base bounds reset, then forces the source rectangle to empty.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ClippedRectDrawable extends ClippedRectBase {
    public ClippedRectDrawable(ProgressHost host, DrawAttributes attrs) {
        super(host, attrs);
    }

    // Always reports empty bounds after the base computation.
    @Override
    public final void resetBounds(RectF src, Matrix matrix, boolean extended) {
        super.resetBounds(src, matrix, extended);
        // This overwrites whatever the base call left in src.
        src.set(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
