/*
 * Starts watching the device's displays for an activity, but only when the app config turns on the
 * secure setting for scopeCode. A DisplayWatcher checks the displays once, then gets display
 * change events on the main thread. A listener on the window's decor view is given the manager and
 * the watcher.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import com.calbetro.probasilive.network.AppConfigManager;

public abstract class SecureDisplayGuard {
    public static void guardDisplays(BaseActivity activity, String scopeCode) {
        if (!AppConfigManager.get(activity).secureOn(scopeCode)) {
            return;
        }
        DisplayManager displayManager = (DisplayManager) activity.getSystemService("display");
        if (displayManager == null) {
            return;
        }
        final DisplayWatcher displayWatcher = new DisplayWatcher(activity, displayManager);
        // The check runs before registration, so displays that are already connected are handled
        // too, not only later changes.
        displayWatcher.checkDisplays();
        displayManager.registerDisplayListener(displayWatcher, new Handler(Looper.getMainLooper()));

        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new AttachStateListener(displayManager, displayWatcher, (byte) 0));
    }
}
