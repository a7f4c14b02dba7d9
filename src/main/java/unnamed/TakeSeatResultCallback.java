package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice room's answer to taking the seat a mic invite offered: the room comes back with the
 * seat taken and the others are told to sync their seats; a refusal shows the server's message
 * and reloads the room.
 */
public final class TakeSeatResultCallback implements Callback<VoiceRoomResponse> {
    public final Voice_room_Activity activity;
    public final String userId;
    public final int seatIndex;

    public TakeSeatResultCallback(Voice_room_Activity activity, String userId, int seatIndex) {
        this.activity = activity;
        this.userId = userId;
        this.seatIndex = seatIndex;
    }

    @Override
    public void onResponse(Call<VoiceRoomResponse> call, Response<VoiceRoomResponse> response) {
        VoiceRoomResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.success) {
            Toast.makeText(activity, body != null && body.message != null ? body.message : "Could not take the seat", Toast.LENGTH_SHORT).show();
            activity.loadVoiceRoomDetails();
            return;
        }
        if (body.data != null) {
            activity.roomData = body.data;
            activity.refreshSeats();
        }
        activity.broadcastMessage("{\"type\": \"sync_seats\"}");
    }

    @Override
    public void onFailure(Call<VoiceRoomResponse> call, Throwable t) {
        Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
    }
}
