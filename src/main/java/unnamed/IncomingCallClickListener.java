/*
 * Click listener shared by the incoming-call screen's buttons; the action byte given at
 * construction chooses how each click answers the call.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.IncomingCallActivity;

public final class IncomingCallClickListener implements View.OnClickListener {
    public final byte action;
    public final IncomingCallActivity activity;

    public IncomingCallClickListener(IncomingCallActivity incomingCallActivity, byte b) {
        this.action = b;
        this.activity = incomingCallActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        IncomingCallActivity incomingCallActivity = this.activity;
        // Action 0 accepts the call. Every other value, not only 1, rejects it, so any code other
        // than 0 hangs up.
        switch (b) {
            case 0:
                incomingCallActivity.acceptCall();
                return;
            default:
                incomingCallActivity.rejectCall();
                return;
        }
    }
}
