/*
 * Static helpers that forward to Android platform calls for window insets, system bar appearance,
 * thermal headroom and inset animations, so each of these calls is made in one place. init has no
 * body and does nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.os.PowerManager;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void init() {}

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setBarsAppearance(WindowInsetsController controller, int mask) {
        // Passing 0 as the appearance clears every appearance flag named in mask.
        controller.setSystemBarsAppearance(0, mask);
    }
    public static float thermalHeadroom(PowerManager powerManager) {
        // 10 is the forecast horizon in seconds for the headroom estimate.
        return powerManager.getThermalHeadroom(10);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
