package unnamed;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

/**
 * Hides a secure screen's content while a display other than the device's own one that may not
 * show secure content (a mirror, cast or recording display) is connected, and shows it again when
 * the last such display goes.
 */
public final class DisplayWatcher implements DisplayManager.DisplayListener {
    public final Activity activity;
    public final DisplayManager displayManager;

    public DisplayWatcher(Activity activity, DisplayManager displayManager) {
        this.activity = activity;
        this.displayManager = displayManager;
    }

    public void checkDisplays() {
        boolean exposed = false;
        for (Display display : displayManager.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY && (display.getFlags() & Display.FLAG_SECURE) == 0)
                exposed = true;
        }
        activity.getWindow().getDecorView().setVisibility(exposed ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDisplayAdded(int displayId) {
        checkDisplays();
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        checkDisplays();
    }

    @Override
    public void onDisplayChanged(int displayId) {
        checkDisplays();
    }
}
