/*
 * Controls system-bar appearance through a WindowInsetsController. It reads whether light status
 * bars are on, sets the light navigation-bar or light status-bar flag, and sets the bars' swipe
 * behavior through SystemBarsUtil.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsInsetsController extends WindowInsetsHelper2 {
    @Override
    public final boolean isPrepared() {
        // 8 is the controller's light-status-bars appearance flag, so this is true exactly when
        // that flag is set.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setPlaying(boolean light) {
        // Passes 16, the light-navigation-bars flag, when light is true and 0 otherwise.
        SystemBarsUtil.setLightNavigationBars(this.insetsController, light ? 16 : 0);
    }

    @Override
    public final void setMuted(boolean light) {
        // Passes 8, the light-status-bars flag, when light is true and 0 otherwise.
        SystemBarsUtil.setLightStatusBars(this.insetsController, light ? 8 : 0);
    }

    @Override
    public final void stop() {
        SystemBarsUtil.setSwipeToShowBars(this.insetsController);
    }

    public SystemBarsInsetsController(Window window, LibraryThreadSafeDelegate threadSafeDelegate) {
        super(window, threadSafeDelegate);
    }

    public SystemBarsInsetsController(WindowInsetsController windowInsetsController, LibraryThreadSafeDelegate threadSafeDelegate) {
        super(windowInsetsController, threadSafeDelegate);
    }
}
