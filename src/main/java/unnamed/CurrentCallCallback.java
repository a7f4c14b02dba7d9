package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The call a screen was opened for, as the server has it now. The call screen binds it (or ends
 * when there is none); the incoming screen closes when it has stopped ringing and shows the rate
 * when this side pays.
 */
public final class CurrentCallCallback implements Callback<CallModels.CallResponse> {
    public final Object screen;

    public CurrentCallCallback(CallActivity screen) { this.screen = screen; }

    public CurrentCallCallback(IncomingCallActivity screen) { this.screen = screen; }

    @Override
    public void onResponse(Call<CallModels.CallResponse> call, Response<CallModels.CallResponse> resp) {
        CallModels.Call current = resp.isSuccessful() && resp.body() != null ? resp.body().call : null;
        if (screen instanceof CallActivity) {
            CallActivity a = (CallActivity) screen;
            if (a.finished) return;
            if (!resp.isSuccessful()) return;
            if (current != null) a.bindCall(current);
            else a.endCall(a.getString(StringResources.call_ended));
            return;
        }
        IncomingCallActivity a = (IncomingCallActivity) screen;
        if (a.isFinishing() || a.accepting) return;
        // A 4xx/5xx says nothing about the call; only an answer without it, or with another one
        // that is no longer ringing, closes the screen.
        if (!resp.isSuccessful()) return;
        if (current == null || (current.id != null && current.id.equals(a.callId) && !current.isRinging())) {
            a.tonePlayer.stop();
            a.finish();
            return;
        }
        if (current.iPay && current.ratePerMin != null) {
            a.rateText.setText(a.getString(StringResources.call_per_minute, current.ratePerMin));
            a.rateText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<CallModels.CallResponse> call, Throwable t) {
        // The ping and the push events still end the call if it stops; nothing to do here.
    }
}
