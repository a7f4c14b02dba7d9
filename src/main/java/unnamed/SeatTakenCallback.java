/*
 * Handles the server reply after the user takes a mic seat in Voice_room_Activity. A rejected or
 * empty reply only reloads room details. An accepted one stores the returned room data, or reloads
 * when there is none, and then broadcasts a seat_taken message through the activity. Network
 * failures show a toast.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import org.json.JSONObject;

public final class SeatTakenCallback implements Callback {
    public final Voice_room_Activity activity;
    public final MicSeat micSeat;
    public final String userId;
    public final PrefsHolder userFrame;

    public SeatTakenCallback(Voice_room_Activity voiceRoomActivity, MicSeat micSeat, String str, PrefsHolder participantInfo) {
        this.activity = voiceRoomActivity;
        this.micSeat = micSeat;
        this.userId = str;
        this.userFrame = participantInfo;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null || !((VoiceRoomResponse) response.body()).success) {
            this.activity.loadVoiceRoomDetails();
            return;
        }
        VoiceRoomResponse voiceRoomResponse = (VoiceRoomResponse) response.body();
        VoiceRoomResponse.VoiceRoomData voiceRoomData = voiceRoomResponse.data;
        if (voiceRoomData != null) {
            activity.roomData = voiceRoomData;
            // The seat's last local update time is reset to 0 before the seats are redrawn from
            // the new room data.
            micSeat.setLastLocalUpdateTime(0L);
            activity.refreshSeats();
        } else {
            activity.loadVoiceRoomDetails();
        }

        try {
            JSONObject micTakenMessage = new JSONObject();
            micTakenMessage.put("type", "seat_taken");
            // Mic numbers start at 1 while seat_index is zero-based, so mic 3 is sent as index 2.
            micTakenMessage.put("seat_index", this.micSeat.getMicNumber() - 1);
            micTakenMessage.put("user_id", this.userId);
            micTakenMessage.put("user_frame", userFrame.getUserFrame());
            String broadcastMessage = micTakenMessage.toString();
            this.activity.broadcastMessage(broadcastMessage);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.broadcastMessage("{\"type\": \"sync_seats\"}");
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Unlike a rejected response, a failure triggers no reload.
        Toast.makeText(this.activity, "Network error", Toast.LENGTH_SHORT).show();
    }
}
