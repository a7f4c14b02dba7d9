package unnamed;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The call screen's posted refreshes. Kind 0 lays the faces out again. Kind 1 is the call timer:
 * it shows mm:ss once a second while the call runs and asks the server every 15 s how the call
 * stands (which also bills its minutes); a call that has ended there ends here.
 */
public final class RefreshTask implements Runnable {
    public final CallActivity activity;
    public final byte kind;
    public int ticks;

    public RefreshTask(CallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        CallActivity a = activity;
        if (a.finished) return;
        if (kind == 0) {
            a.bindFaces();
            return;
        }
        a.mainHandler.removeCallbacks(this);
        if (a.startTimeMillis > 0) {
            long s = (System.currentTimeMillis() - a.startTimeMillis) / 1000;
            a.timerView.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        }
        if (a.callId != null && ++ticks % 15 == 0) {
            a.callApi().ping(a.callId).enqueue(new Callback<CallModels.HangUpResponse>() {
                @Override
                public void onResponse(Call<CallModels.HangUpResponse> call, Response<CallModels.HangUpResponse> resp) {
                    CallModels.HangUpResponse body = resp.body();
                    if (resp.isSuccessful() && body != null && !"RINGING".equals(body.status) && !"ACTIVE".equals(body.status))
                        a.endCall(a.getString(StringResources.call_ended));
                }

                @Override
                public void onFailure(Call<CallModels.HangUpResponse> call, Throwable t) {
                    // a lost ping says nothing about the call
                }
            });
        }
        a.mainHandler.postDelayed(this, 1000);
    }
}
