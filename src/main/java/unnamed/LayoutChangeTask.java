package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The voice room's answer to the soft keyboard (KeyboardLayoutListener): while it is open the
 * bottom bar gives its room to the chat input, and comes back when it closes.
 */
public final class LayoutChangeTask implements Runnable {
    public final Voice_room_Activity activity;
    public final boolean keyboardShown;

    public LayoutChangeTask(Voice_room_Activity activity, boolean keyboardShown) {
        this.activity = activity;
        this.keyboardShown = keyboardShown;
    }

    @Override
    public void run() {
        if (activity.bottomBar != null) activity.bottomBar.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    }
}
