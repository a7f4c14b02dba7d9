/*
 * Handles Agora RTM results for several operations, with a type byte chosen by the constructor
 * deciding how the target object is cast and what success or failure does. Types cover logout,
 * message publishing, subscribing and the voice-room login, where success updates the activity's
 * session state, unsubscribes using the room id and stores the participant's name and image.
 * Failures are logged, and for publishing the error is passed on to the given callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.HashMap;

public final class RtmResultCallback implements ResultCallback {

    public final Object target;
    public final byte type;

    /**
     * The string argument is not kept; this form is type 1, the publish case.
     */
    public RtmResultCallback(String str, UnsubscribeCallback callback) {
        this.type = 1;
        this.target = callback;
    }

    public RtmResultCallback(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        byte b = this.type;
        Object obj = this.target;
        // Type 0 is logout, 1 publish, 2 subscribe; any other value is handled as the voice-room
        // login and needs a ResultBundle target.
        switch (b) {
            case 0:
                Log.e("RTM_SIGNAL_VERBOSE", "RTM Logout Failed: " + errorInfo.toString());
                return;
            case 1:
                Log.e("RTM_SIGNAL_VERBOSE", "Failed to publish channel message: " + errorInfo.toString());
                ((UnsubscribeCallback) obj).onFailure(errorInfo);
                return;
            case 2:
                Log.e("RoomChat", "rtm subscribe failed: " + errorInfo);
                return;
            default:
                Voice_room_Activity activity = (Voice_room_Activity) ((ResultBundle) obj).owner;
                activity.hasAudioSession = false;
                Log.e("VoiceRoomRTM", "RTM Login Failed: " + errorInfo.toString());
                // The follow-up work is posted to the UI thread because this callback may arrive
                // elsewhere.
                activity.runOnUiThread(new ChatFailureRunnable(this, (byte) 0));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                ((RtmSession) this.target).loggedIn = false;
                synchronized (ChatSession.LOCK) {
                    ChatSession.loggedIn = false;
                    return;
                }
            case 1:
                return;
            case 2:
                ((ChatSession) this.target).handler.post(new AudioRetryTask(this, (byte) 1));
                return;
            default:
                ResultBundle bundle = (ResultBundle) this.target;
                Voice_room_Activity activity = (Voice_room_Activity) bundle.owner;
                activity.hasAudioSession = true;
                activity.rtmManager.loggedIn = true;
                String roomId = activity.roomId;
                // The room id is saved as the last message and the same value is passed to
                // unsubscribeRoom.
                activity.unsubscribeRoom(activity.lastMessage = roomId);
                HashMap hashMap = activity.seatsById;
                PrefsHolder participant = (PrefsHolder) bundle.payload;
                // The seat map is keyed by user id and holds a two-element array of name then
                // image.
                hashMap.put(participant.getUserId(), new String[]{participant.getUserName(), participant.getUserImage()});
                Handler handler = new Handler(Looper.getMainLooper());
                // The follow-up runs on the main looper one second after login success.
                handler.postDelayed(new ChatFailureRunnable(this, (byte) 1), 1000);
        }

    }

    /**
     * The string argument is ignored; this form always selects the login case.
     */
    public RtmResultCallback(ResultBundle bundle, String str) {
        this.type = (byte) 3;
        this.target = bundle;
    }
}
