/*
 * Holds an insets animation's fixed type, interpolator and duration, plus its progress and alpha,
 * which can change. Callers push raw progress through setFraction and read back the eased value.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Stands for androidx core's WindowInsetsAnimationCompat.Impl: an insets animation's type, progress, alpha and duration. */
public class InsetsAnimationBase {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;
    /**
     * Starts fully opaque, and nothing in this class changes it.
     */
    public float alpha = 1.0f;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public int getTypeMask() {
        return typeMask;
    }

    public float getInterpolatedFraction() {
        // With no interpolator the raw fraction is returned, so progress stays linear: a fraction
        // of 0.5 yields 0.5.
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public float getAlpha() {
        return alpha;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
