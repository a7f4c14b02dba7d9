/*
 * Handles the server's reply to a call-status request made for the incoming call screen, and
 * closes that screen when the status has moved past ringing. Nothing happens if the screen is
 * finishing, the call is being accepted, the body is absent or the status is null. Network
 * failures are ignored.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.network.model.CallModels;

public final class HangUpCallback implements Callback {
    public final SequentialTask activityRef;

    public HangUpCallback(SequentialTask activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CallModels.HangUpResponse hangUpResponse = (CallModels.HangUpResponse) response.body();
        // activityRef.target must hold an IncomingCallActivity, or this cast throws
        // ClassCastException.
        IncomingCallActivity incomingCallActivity = (IncomingCallActivity) this.activityRef.target;
        if (incomingCallActivity.isFinishing() || incomingCallActivity.accepting) {
            return;
        }
        if (hangUpResponse != null) {
            String status = hangUpResponse.status;
            // The call is over once it is no longer ringing
            if (status != null && !"RINGING".equals(status)) {
                // The tone player is stopped before finish() is called.
                incomingCallActivity.tonePlayer.stop();
                incomingCallActivity.finish();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
    }
}
