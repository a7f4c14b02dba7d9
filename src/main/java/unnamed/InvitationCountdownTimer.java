/*
 * Runs a 15-second countdown for a mic invitation in the voice room. Each second it updates a text
 * view; on expiry it sends a refusal for the invite id and name and closes the activity's pkDialog
 * if it is showing. The variant byte only changes the tick text; both finish branches behave
 * alike.
 */
package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Counts down a mic invitation and refuses it when the time runs out.
 */
public final class InvitationCountdownTimer extends CountDownTimer {
    public final byte variant;
    public final Voice_room_Activity activity;
    public final TextView countdownView;
    public final String inviteName;
    public final int inviteId;

    public InvitationCountdownTimer(Voice_room_Activity voiceRoomActivity, TextView textView, String str, int i, byte b2) {
        // 15000 ms in total, with one tick every 1000 ms.
        super(15000L, 1000L);
        this.variant = b2;
        this.activity = voiceRoomActivity;
        this.countdownView = textView;
        this.inviteName = str;
        this.inviteId = i;
    }

    @Override
    public final void onFinish() {
        switch (this.variant) {
            case 0:
                this.activity.sendMicInviteRefused(this.inviteId, this.inviteName);
                Dialog dialog = this.activity.pkDialog;
                // Only a non-null dialog that is still showing gets dismissed.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                this.activity.pkDialog.dismiss();
                return;
            default:
                this.activity.sendMicInviteRefused(this.inviteId, this.inviteName);
                Dialog dialog2 = this.activity.pkDialog;
                if (dialog2 == null || !dialog2.isShowing()) {
                    return;
                }
                this.activity.pkDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.variant) {
            case 0:
                TextView view = this.countdownView;
                if (view == null) {
                    return;
                }
                // Whole seconds come from integer division: 9999 ms left shows "(9s)".
                view.setText("(" + millisUntilFinished / 1000 + "s)");
                return;
            default:
                TextView view2 = this.countdownView;
                if (view2 == null) {
                    return;
                }
                // Other variants prefix the invitation message, so 4500 ms gives "You have
                // invitation to mic. (4s)".
                view2.setText("You have invitation to mic. (" + millisUntilFinished / 1000 + "s)");
                return;
        }
    }
}
