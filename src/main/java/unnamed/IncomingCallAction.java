/*
 * Runs one of two actions on an incoming-call activity: action 0 closes the activity, and any
 * other value accepts the call.
 */
package unnamed;

import com.calbetro.probasilive.activity.IncomingCallActivity;

public final class IncomingCallAction implements Runnable {

    public final byte action;
    public final IncomingCallActivity activity;


    public IncomingCallAction(IncomingCallActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        IncomingCallActivity activity = this.activity;
        switch (action) {
            case 0:

                // Skips finish() when the activity is already finishing, so a repeated post does
                // no harm.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            default:

                activity.acceptCall();
                break;
        }
    }
}
