/*
 * Routes one button click on the call screen to a single action, chosen by the kind byte fixed at
 * construction, and applies it to the shared CallActivity state: its ringtone player, call engine,
 * mute and camera flags, toggle buttons and face views. Any kind other than 0 to 3 falls through
 * to minimising.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.network.model.CallModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The call's buttons: 0 hangs up, 1 flips the camera, 2 mutes or unmutes, 3 turns the camera off or on, 4 minimises. */
public final class CallControlListener implements View.OnClickListener {
    public final CallActivity activity;
    public final byte kind;

    public CallControlListener(CallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        CallActivity a = activity;
        switch (kind) {
            case 0:
                // The ringtone is stopped first, so it goes silent even when there is no call id.
                a.ringtonePlayer.stop();
                // With no call id there is nothing to tell the server, so the screen closes with a
                // null message.
                if (a.callId == null) {
                    a.endCall(null);
                    return;
                }
                // The hang-up is sent before the screen goes; its answer is not waited for.
                a.callApi().hangUp(a.callId).enqueue(new Callback<CallModels.HangUpResponse>() {
                    @Override public void onResponse(Call<CallModels.HangUpResponse> c, Response<CallModels.HangUpResponse> r) {}
                    @Override public void onFailure(Call<CallModels.HangUpResponse> c, Throwable t) {}
                });
                a.endCall(a.getString(StringResources.call_ended));
                return;
            case 1:
                // With no engine the tap does nothing, and no flag tracks the facing.
                if (a.callEngine != null) a.callEngine.switchCamera();
                return;
            case 2:
                // The flag flips first, so the engine, icon and faces all follow the new value;
                // with no engine only the icon and faces change.
                a.localMuted = !a.localMuted;
                if (a.callEngine != null) a.callEngine.setMicMuted(a.localMuted);
                a.micButton.setImageResource(a.localMuted ? DrawableIds.live_tool_mic_off : DrawableIds.live_tool_mic_on);
                a.bindFaces();
                return;
            case 3:
                a.localCameraOff = !a.localCameraOff;
                // The engine takes "enabled", the inverse of the off flag.
                if (a.callEngine != null) a.callEngine.setLocalVideoEnabled(!a.localCameraOff);
                a.cameraButton.setImageResource(a.localCameraOff ? DrawableIds.live_tool_camera_off : DrawableIds.live_tool_camera_on);
                a.bindFaces();
                return;
            default:
                // Reached for kind 4 and for any other value.
                a.enterPip();
        }
    }
}
