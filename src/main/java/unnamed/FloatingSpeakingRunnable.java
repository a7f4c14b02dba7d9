package unnamed;

import android.view.View;

/** Marks the minimized room's floating bubble while someone in the room is talking. */
public final class FloatingSpeakingRunnable implements Runnable {
    public final boolean speaking;

    public FloatingSpeakingRunnable(boolean speaking) {
        this.speaking = speaking;
    }

    @Override
    public void run() {
        View bubble = FloatingRoomManager.getInstance().floatingView;
        if (bubble != null) {
            bubble.setActivated(speaking);
        }
    }
}
