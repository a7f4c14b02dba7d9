/*
 * Handles the reply to a call-start request for CallActivity. A successful reply that carries a
 * call is bound to the screen. Any other reply ends the call with a message built from the
 * response, and a network failure ends it with the no-internet text. Nothing happens once the
 * activity is finished.
 */
package unnamed;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The placed call: shown and joined when the server made it; else the screen closes with its reason. */
public final class StartCallCallback implements Callback<CallModels.CallResponse> {
    public final CallActivity activity;

    public StartCallCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CallModels.CallResponse> call, Response<CallModels.CallResponse> resp) {
        // Once the activity is finished, a late reply must not bind or end a call on a closed
        // screen.
        if (activity.finished) return;
        CallModels.CallResponse body = resp.body();
        // The call is bound only when the status is successful, the body is present and it holds a
        // call; a miss on any of the three takes the error path.
        if (resp.isSuccessful() && body != null && body.call != null) activity.bindCall(body.call);
        else activity.endCall(ErrorMessageHelper.fromResponse(activity, resp));
    }

    @Override
    public void onFailure(Call<CallModels.CallResponse> call, Throwable t) {
        if (!activity.finished) activity.endCall(activity.getString(StringResources.no_internet));
    }
}
