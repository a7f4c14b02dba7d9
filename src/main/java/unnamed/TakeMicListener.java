package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kind 0: the host's "take the mic" in the host seat sheet: the sheet closes, the host takes the
 * seat, and the mic button then shows.
 */
public final class TakeMicListener implements View.OnClickListener, Runnable {
    public final Voice_room_Activity activity;
    public final BottomSheetDialog sheet;
    public final String userId;
    public final byte kind;

    public TakeMicListener(Voice_room_Activity activity, BottomSheetDialog sheet, String userId, byte kind) {
        this.activity = activity;
        this.sheet = sheet;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.joinSeat(this);
    }

    @Override
    public void run() {
        activity.updateMicButtonVisibility();
    }
}
