package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Hands the voice room to the helpers that hold it untyped: the gift sheet's target list
 * (ClickDispatcher kind 20), the keyboard watcher (KeyboardLayoutListener), the SVIP header task
 * (UiUpdateRunnable) and the floating room. Each reads activity and nothing else.
 */
public final class ActivityHolder {
    public final Voice_room_Activity activity;

    public ActivityHolder(Voice_room_Activity activity) {
        this.activity = activity;
    }
}
