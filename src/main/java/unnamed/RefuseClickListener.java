package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Refuses a mic invitation from its dialog: stops the countdown, answers the inviter as refused
 * and closes the dialog. The modes (0 the close button, 1 the refuse button, 2 the older invite
 * dialog's refuse button) all do the same.
 */
public final class RefuseClickListener implements View.OnClickListener {
    public final byte mode;
    public final Voice_room_Activity activity;
    public final String userId;
    public final int seatIndex;

    public RefuseClickListener(Voice_room_Activity activity, String userId, int seatIndex, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.userId = userId;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void onClick(View view) {
        if (activity.pkTimer != null) {
            activity.pkTimer.cancel();
        }
        activity.sendMicInviteRefused(seatIndex, userId);
        Dialog dialog = activity.pkDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
