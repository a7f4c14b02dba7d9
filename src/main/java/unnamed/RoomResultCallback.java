/*
 * Logs a failed RTM channel subscribe for the voice room, naming the channel kept at construction;
 * a success does nothing.
 */
package unnamed;

import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** The voice room's answer to subscribing its chat channel (kind 2): a refusal is logged. */
public final class RoomResultCallback implements ResultCallback {
    public final Voice_room_Activity activity;
    public final String channel;
    public final byte kind;

    public RoomResultCallback(Voice_room_Activity activity, String channel, byte kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // errorInfo is joined through its string form, so the log shows whatever ErrorInfo prints.
        Log.e("VoiceRoomRTM", "Subscribe to " + channel + " failed: " + errorInfo);
    }
}
