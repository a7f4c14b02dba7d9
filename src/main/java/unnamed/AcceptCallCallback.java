/*
 * Handles the server's answer to accepting an incoming call. A successful reply that carries a
 * call opens CallActivity with that call's id, and the incoming screen finishes in every response
 * case. A network failure keeps the screen open, clears accepting and shows a short no-internet
 * toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The accepted call opens the call screen; a call that can't be taken any more closes this one. */
public final class AcceptCallCallback implements Callback<CallModels.CallResponse> {
    public final IncomingCallActivity activity;

    public AcceptCallCallback(IncomingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CallModels.CallResponse> call, Response<CallModels.CallResponse> resp) {
        IncomingCallActivity a = activity;
        // A screen that is already closing is left alone, so no call screen opens from a dismissed
        // prompt.
        if (a.isFinishing()) return;
        CallModels.CallResponse body = resp.body();
        if (resp.isSuccessful() && body != null && body.call != null) {
            a.startActivity(new Intent(a, CallActivity.class).putExtra("callId", body.call.id));
        }
        // Also reached for an error status or an empty body, which end the incoming screen without
        // a message.
        a.finish();
    }

    @Override
    public void onFailure(Call<CallModels.CallResponse> call, Throwable t) {
        IncomingCallActivity a = activity;
        // The user may tap accept again.
        a.accepting = false;
        if (!a.isFinishing()) Toast.makeText(a, StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }
}
