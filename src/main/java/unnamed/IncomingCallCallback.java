/*
 * Retrofit callback that ignores the outcome of the request. Success and failure alike post the
 * activity's endCallRunnable to its handler, so the call ends on that handler's thread.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.IncomingCallActivity;

public final class IncomingCallCallback implements Callback {
    public final IncomingCallActivity activity;

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        IncomingCallActivity incomingCallActivity = this.activity;
        incomingCallActivity.handler.post(incomingCallActivity.endCallRunnable);
    }

    public IncomingCallCallback(IncomingCallActivity incomingCallActivity) {
        this.activity = incomingCallActivity;
    }

    /**
     * Neither the status nor the body is inspected, so an error response also ends the call.
     */
    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        IncomingCallActivity incomingCallActivity = this.activity;
        incomingCallActivity.handler.post(incomingCallActivity.endCallRunnable);
    }
}
