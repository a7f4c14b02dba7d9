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
                int i = IncomingCallActivity.defaultIndex;

                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            default:
                int i2 = IncomingCallActivity.defaultIndex;

                activity.acceptCall();
                break;
        }
    }
}
