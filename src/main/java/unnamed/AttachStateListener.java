/*
 * Unregisters a DisplayWatcher from the DisplayManager when the watched view leaves its window,
 * then removes itself from that view.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.View;

/** Stops watching the displays once the guarded window's view goes (kind 0). */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final DisplayManager displayManager;
    public final DisplayWatcher watcher;
    public final byte kind;

    public AttachStateListener(DisplayManager displayManager, DisplayWatcher watcher, byte kind) {
        this.displayManager = displayManager;
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        displayManager.unregisterDisplayListener(watcher);
        // Removing itself stops a later detach from unregistering the watcher a second time.
        v.removeOnAttachStateChangeListener(this);
    }
}
