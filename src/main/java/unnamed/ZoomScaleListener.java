/*
 * Turns pinch gestures into zoom changes on a ZoomImageView. Each scale event multiplies the
 * view's current scale and passes the view's current translation back unchanged.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.calbetro.probasilive.view.ZoomImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView zoomView;

    public ZoomScaleListener(ZoomImageView zoomView) { this.zoomView = zoomView; }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the previous event, so the steps compound: 2.0 followed by 1.1
        // gives 2.2.
        zoomView.updateTransform(
                zoomView.scale * detector.getScaleFactor(),
                zoomView.translateX,
                zoomView.translateY);
        // Returning true consumes the event, so the next factor is measured from this one.
        return true;
    }
}
