/*
 * Animates the corner radii of a ClippableRoundedCornerLayout while its clip rectangle stays at
 * endBounds. On every animation frame, each of the eight radius values is interpolated by the
 * animated fraction between the shared startValue and its own entry in startCorners. The new radii
 * then go to the layout reached through host.helper.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class CornerAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SearchViewTransition host;
    public final float startValue;
    public final float[] startCorners;
    public final Rect endBounds;

    public CornerAnimationListener(SearchViewTransition host, float startValue, float[] startCorners, Rect endBounds) {
        this.host = host;
        this.startValue = startValue;
        this.startCorners = startCorners;
        this.endBounds = endBounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The fraction already includes the animator's interpolator, and the same fraction is
        // applied to all eight values.
        float progress = animation.getAnimatedFraction();

        // startCorners needs at least eight entries, or the first frame throws
        // ArrayIndexOutOfBoundsException.
        float corner0 = InterpolatorUtils.lerp(startValue, startCorners[0], progress);
        float corner1 = InterpolatorUtils.lerp(startValue, startCorners[1], progress);
        float corner2 = InterpolatorUtils.lerp(startValue, startCorners[2], progress);
        float corner3 = InterpolatorUtils.lerp(startValue, startCorners[3], progress);
        float corner4 = InterpolatorUtils.lerp(startValue, startCorners[4], progress);
        float corner5 = InterpolatorUtils.lerp(startValue, startCorners[5], progress);
        float corner6 = InterpolatorUtils.lerp(startValue, startCorners[6], progress);
        float corner7 = InterpolatorUtils.lerp(startValue, startCorners[7], progress);

        float[] corners = new float[]{
            corner0, corner1, corner2, corner3,
            corner4, corner5, corner6, corner7
        };

        // host.helper must be a BottomSheetHolder, or this cast throws ClassCastException.
        BottomSheetHolder holder = (BottomSheetHolder) host.helper;
        ClippableRoundedCornerLayout layout = holder.clippableLayout;

        layout.updateClipBoundsAndCornerRadii(
            endBounds.left,
            endBounds.top,
            endBounds.right,
            endBounds.bottom,
            corners
        );
    }
}
