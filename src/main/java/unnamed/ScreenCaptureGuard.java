package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import com.calbetro.probasilive.network.AppConfigManager;

/** Keeps a screen out of screenshots and recordings (FLAG_SECURE) while the app config turns secure mode on for its feature. */
public final class ScreenCaptureGuard {
    private ScreenCaptureGuard() {}

    public static void apply(Activity activity, String feature) {
        if (AppConfigManager.get(activity).secureOn(feature)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
