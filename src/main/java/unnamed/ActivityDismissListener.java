package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Kind 0: the voice room music sheet closed: the room lets go of the sheet's views and adapters it
 * kept, and the progress bar stops updating; the music itself plays on.
 */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final Voice_room_Activity activity;
    public final byte kind;

    public ActivityDismissListener(Voice_room_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Voice_room_Activity a = activity;
        if (a.progressUpdater != null) a.animHandler.removeCallbacks(a.progressUpdater);
        a.gameLogic = null;
        a.stickerText = null;
        a.musicAdapterHolder = null;
        a.giftPanelView = null;
    }
}
