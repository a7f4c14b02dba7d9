/*
 * Shared animation interpolator instances, plus helpers that blend between two values by a
 * fraction: directly, after clamping an input range, or for integers with rounding.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class InterpolatorUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final FastOutSlowInInterpolator SMOOTH_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator FAST_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator ACCELERATE_INTERPOLATOR = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return HashUtil.mix(f2, f, f3, f);
    }

    /**
     * Turns f5's place in the range f3..f4 into a fraction and blends f and f2 by it. Inputs at or
     * past either end return f or f2 directly, which also keeps f3 == f4 away from the division.
     * Example: f3 10, f4 20, f5 15 gives a fraction of 0.5.
     */
    public static float remapClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Rounds the scaled difference before adding the start. Example: i 10, i2 30, f 0.25 gives
     * round(5.0) + 10 = 15. A fraction outside 0..1 goes past the ends.
     */
    public static int lerpInt(int i, float f, int i2) {
        return Math.round((i2 - i) * f) + i;
    }
}
