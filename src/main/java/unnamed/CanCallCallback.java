package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer whether this user may call peerId (TaskRunnable2 kind 15): allowed opens the
 * call screen for the peer, refused shows the server's reason.
 */
public final class CanCallCallback implements Callback {
    public final Activity activity;
    public final String peerId;

    public CanCallCallback(Activity activity, String peerId) {
        this.activity = activity;
        this.peerId = peerId;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CallModels.CanCall answer = (CallModels.CanCall) response.body();
        if (activity.isFinishing() || answer == null) return;
        if (answer.canCall) {
            activity.startActivity(new Intent(activity, CallActivity.class).putExtra("peerPublicId", peerId));
        } else if (answer.reason != null) {
            Toast.makeText(activity, answer.reason, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
    }
}
