/*
 * Runnable that holds an activity reference and a one-byte selector, so one class can defer any of
 * four actions on it; run() picks the action from the selector.
 */
package unnamed;

import com.calbetro.probasilive.games.GameLauncher;

public final class DeferredActivityAction implements Runnable {
    public final byte kind;
    public final androidx.fragment.app.p activity;

    public DeferredActivityAction(androidx.fragment.app.p activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case (byte) 0:
                ActivityTasks.runDeferred(this.activity);
                return;
            case (byte) 1:
                this.activity.invalidateMenu();
                return;
            case (byte) 2:
                GameLauncher.onSheetMinimizeRequested(this.activity);
                return;
            // Every selector other than 0, 1 or 2 lands here.
            default:
                GameLauncher.closeRoomForAll(this.activity);
                return;
        }
    }
}
