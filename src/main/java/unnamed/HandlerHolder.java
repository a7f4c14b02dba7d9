package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class HandlerHolder {

    public static final int DEFAULT_VALUE = 0;

    static {
        // Reading the field makes sure the interpolator holder is initialized first.
        LinearInterpolator interpolator = InterpolatorUtils.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MainHandlerCallback((byte) 0));
    }
}
